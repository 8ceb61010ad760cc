/*
 * Models a reply carrying a status code, a version string and a list of DocItem entries, mapped to
 * JSON keys by @SerializedName and turned into JSON by toJsonString. Each accessor also advances
 * the static counter or paramState by a constant sum kept mod 128. Several throw an
 * ArithmeticException or NullPointerException depending on that sum's parity, so whether a call
 * returns depends on the sequence of earlier accessor calls. The values start at counter 1 and
 * paramState 0.
 */
package com.fennevio.androidsdk.goid.ble.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdentityResponse {
    // Shared state stepped on every accessor call; some parities deliberately throw.
    private static int paramState;
    private static int serviceType;
    private static int serviceUuid = 21;
    private static int counter = 1;
    @Expose
    @SerializedName("documents")
    List<DocItem> documents;
    @Expose
    @SerializedName("status")
    long status;
    @Expose
    @SerializedName("version")
    String version;

    public List<DocItem> getDocuments() {
        int state = counter;
        int both = state & 0x45;
        // ~-(-x) is -x - 1, so next is counter + 69; from counter 1 this gives paramState 70, then
        // after 123 sets counter 123 and, being odd, returns the list.
        int next = ((state | 0x45) & ~both) - ~-(-(both << 1)) - 1;
        int low = next % 128;
        paramState = low;
        int parity = next % 2;
        List<DocItem> documents = this.documents;
        int after = (low ^ 0x35) + ((low & 0x35) << 1);
        counter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return documents;
    }

    public long getStatus() {
        int state = counter;
        int both = state & 0x51;
        int either = state ^ 0x51 | both;
        // Sums to counter + 81; with counter 1, next is 82, even, so the status is returned.
        int next = ((both | either) << 1) - (either ^ both);
        paramState = next % 128;
        long status = this.status;
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
        return status;
    }

    public String getVersion() {
        int state = counter;
        int both = state & 0x59;
        int doubled = (state ^ 0x59 | both) << 1;
        int negated = -(~both & (state | 0x59));
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        paramState = next % 128;
        int parity = next % 2;
        String version = this.version;
        // Recomputes from the original counter and overwrites paramState with (counter + 3) mod
        // 128.
        int after = ((state | 3) << 1) - (state ^ 3);
        paramState = after % 128;
        int afterParity = after % 2;
        return version;
    }

    public void setDocuments(List<DocItem> documents) {
        int state = counter;
        // next is counter + 67; an odd value raises ArithmeticException after the list is stored.
        int next = ((state | 0x43) << 1) - (state ^ 0x43);
        paramState = next % 128;
        boolean odd = next % 2 != 0;
        this.documents = documents;
        if (odd) {
            int trap = 51 / 0;
        }
        // after is counter + 31.
        int after = (state ^ 0x20) + ((state & 0x20) << 1) + 0 - 1;
        paramState = after % 128;
        int afterParity = after % 2;
    }

    public void setStatus(long status) {
        int state = paramState;
        int both = state & 0x59;
        int either = state ^ 0x59 | both;
        // Reads paramState, not counter; next is paramState + 89, and an even next throws after
        // status is set.
        int next = (both & either) + (either | both);
        int low = next % 128;
        counter = low;
        boolean odd = next % 2 != 0;
        this.status = status;
        if (!odd) {
            throw null;
        }
        int mixed = low & 0x57;
        // Reduces to low + 87.
        int after = mixed - ~-(-(low ^ 0x57 | mixed)) - 1;
        paramState = after % 128;
        int afterParity = after % 2;
    }

    public void setVersion(String version) {
        int state = counter;
        int doubled = (state | 0x37) << 1;
        int negated = -(~state & 0x37 | state & ~0x37);
        // next is counter + 55; an odd value throws after the version is stored.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        paramState = next % 128;
        boolean odd = next % 2 != 0;
        this.version = version;
        if (odd) {
            throw null;
        }
    }

    public String toJsonString() {
        // A default Gson serializes instance fields whether or not they carry @Expose, names them
        // by @SerializedName, skips statics and omits null fields; nested DocItem objects follow
        // the same rules.
        String json = new Gson().toJson(this);
        int next = paramState + 99;
        counter = next % 128;
        int parity = next % 2;
        return json;
    }
}
