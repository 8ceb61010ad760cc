/*
 * Holds one document entry of an identity response as a Gson-mapped bean: four strings, an Integer
 * and a retain flag, each bound to a JSON key by @SerializedName. Every getter and setter reads or
 * writes its field and also advances one or both static ints. Each update adds a constant and
 * keeps the sum mod 128, so the values move with each call across all instances. Several accessors
 * then test the parity of a sum and throw an ArithmeticException or NullPointerException instead
 * of finishing. Setters only do so after the field is already assigned.
 */
package com.fennevio.androidsdk.goid.ble.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocItem {
    // Shared state stepped on every accessor call; some parities deliberately throw.
    private static int serviceType;
    /**
     * Both statics stay in 0..127 once written, since each update takes a non-negative sum mod
     * 128; counter starts at 1 and serviceType at 0.
     */
    private static int counter = 1;
    @Expose
    @SerializedName("itemIntentToRetain")
    private boolean intentToRetain;
    @Expose
    @SerializedName("itemACCid")
    private Integer itemACCid;
    @Expose
    @SerializedName("itemFormat")
    private String itemFormat;
    @Expose
    @SerializedName("itemID")
    private String itemID;
    @Expose
    @SerializedName("itemNamespace")
    private String itemNamespace;
    @Expose
    @SerializedName("itemValue")
    private String itemValue;

    public Integer getItemACCid() {
        // next is serviceType + 87, so from serviceType 0 counter becomes 87.
        int next = serviceType + 89 - 1 - 1;
        int low = next % 128;
        counter = low;
        int parity = next % 2;
        Integer itemACCid = this.itemACCid;
        // (a | b) * 2 - (a ^ b) equals a + b, so after is low + 126 - 1; from low 87 that gives
        // 212 and serviceType 84.
        int after = ((low | 0x7e) << 1) - (low ^ 0x7e) + 0 - 1;
        serviceType = after % 128;
        int afterParity = after % 2;
        return itemACCid;
    }

    public String getItemFormat() {
        int state = serviceType;
        // mixed is state + 64 by the same or/xor identity, and adding mixed | -1, which is -1,
        // leaves next at state + 63.
        int mixed = ((state | 0x40) << 1) - (state ^ 0x40);
        int next = (mixed & ~0) + (mixed | 0xffffffff);
        int low = next % 128;
        counter = low;
        int parity = next % 2;
        String itemFormat = this.itemFormat;
        int both = low & 0x33;
        int either = low ^ 0x33 | both;
        // both + either is (low & 51) + (low | 51), that is low + 51; an odd sum ends the call in
        // an ArithmeticException before the field value is returned.
        int after = (both & either) + (either | both);
        serviceType = after % 128;
        if (after % 2 != 0) {
            int trap = 1 / 0;
        }
        return itemFormat;
    }

    public String getItemID() {
        int state = serviceType;
        // Xor plus doubled and is addition, so next is state + 33.
        int next = (0x21 & ~state | state & ~0x21) + ((state & 0x21) << 1);
        counter = next % 128;
        int parity = next % 2;
        String itemID = this.itemID;
        // ~-x is x - 1, so this is state + 103; it starts again from the original state, not from
        // next, and overwrites the counter written above.
        int after = ((state | 0x67) << 1) - ~-(~state & 0x67 | state & ~0x67) - 1;
        counter = after % 128;
        int afterParity = after % 2;
        return itemID;
    }

    public String getItemNamespace() {
        int state = counter;
        // -~x is x + 1, so next is counter + 121. From counter 1, next 122 is even and passes,
        // serviceType becomes 122, then after 145 gives counter 17, which is odd, and the field is
        // returned.
        int next = (state & ~0x79 | ~state & 0x79) - ~((state & 0x79) << 1) - 1;
        int low = next % 128;
        serviceType = low;
        // An odd next throws before the field is read, and an even after below throws too, so both
        // parities must line up for a value to come back.
        if (next % 2 != 0) {
            throw null;
        }
        String itemNamespace = this.itemNamespace;
        int after = ((low | 0x17) << 1) - (low ^ 0x17);
        counter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return itemNamespace;
    }

    public String getItemValue() {
        int state = serviceType;
        int both = state & 0x37;
        int either = ~both & (state | 0x37);
        int carry = -(-(both << 1));
        // either plus carry is state + 55, written to counter and then overwritten below.
        int next = (either ^ carry) + ((carry & either) << 1);
        counter = next % 128;
        int parity = next % 2;
        String itemValue = this.itemValue;
        // Computed from state, not next, so counter ends as (serviceType + 67) mod 128.
        int after = (state & ~0x43 | ~state & 0x43) + ((state & 0x43) << 1);
        counter = after % 128;
        int afterParity = after % 2;
        return itemValue;
    }

    public boolean isIntentToRetain() {
        int state = counter;
        int next = state + 79;
        serviceType = next % 128;
        int parity = next % 2;
        boolean intentToRetain = this.intentToRetain;
        int either = state & ~0x5b | ~state & 0x5b;
        int carry = (state & 0x5b) << 1;
        // either plus carry adds 0x5b to the original counter, so serviceType ends as (counter +
        // 91) mod 128 and the value from + 79 above is replaced.
        int after = (either & carry) + (carry | either);
        serviceType = after % 128;
        int afterParity = after % 2;
        return intentToRetain;
    }

    public void setIntentToRetain(boolean intentToRetain) {
        int state = serviceType;
        // next is serviceType + 39; when it is even the flag is still stored before the
        // NullPointerException.
        int next = ((state | 0x28) << 1) - (state ^ 0x28) - 1;
        counter = next % 128;
        boolean even = next % 2 == 0;
        this.intentToRetain = intentToRetain;
        if (even) {
            throw null;
        }
    }

    public void setItemACCid(Integer itemACCid) {
        int state = serviceType;
        // next is serviceType + 69; an even value throws ArithmeticException after the field is
        // set, and an odd after of low + 95 throws NullPointerException with serviceType already
        // updated.
        int next = ((state | 0x45) << 1) - ~-(~state & 0x45 | state & ~0x45) - 1;
        int low = next % 128;
        counter = low;
        boolean even = next % 2 == 0;
        this.itemACCid = itemACCid;
        if (even) {
            int trap = 85 / 0;
        }
        int after = ((low | 0x5f) << 1) - (low ^ 0x5f);
        serviceType = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    public void setItemFormat(String itemFormat) {
        int state = serviceType;
        int both = state & 0x13;
        int either = (state | 0x13) & ~both;
        int carry = both << 1;
        // Reduces to either + carry, that is serviceType + 19.
        int next = ((either | carry) << 1) - (either ^ carry);
        int low = next % 128;
        counter = low;
        boolean even = next % 2 == 0;
        this.itemFormat = itemFormat;
        if (even) {
            throw null;
        }
        // (low & k) + (low | k) is low + k, so after is low + 109.
        int after = (low & 0x6d) + (low | 0x6d);
        serviceType = after % 128;
        if (after % 2 != 0) {
            int trap = 66 / 0;
        }
    }

    public void setItemID(String itemID) {
        int state = counter;
        int diff = state ^ 5;
        int doubled = (state & 5 | diff) << 1;
        int negated = -diff;
        // doubled is 2 * (state | 5) and negated is -(state ^ 5); their sum is state + 5.
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        int low = next % 128;
        serviceType = low;
        int parity = next % 2;
        this.itemID = itemID;
        // after is low + 51; an even value throws NullPointerException once the id is stored and
        // counter updated.
        int after = (low ^ 0x33) + ((low & 0x33) << 1);
        counter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public void setItemNamespace(String itemNamespace) {
        int state = serviceType;
        int both = state & 0x11;
        // Reduces to serviceType + 17; this setter has no throwing branch.
        int next = ((state ^ 0x11 | both) << 1) - ~-((state | 0x11) & ~both) - 1;
        int low = next % 128;
        counter = low;
        int parity = next % 2;
        this.itemNamespace = itemNamespace;
        // after is low + 45.
        int after = ((low ^ 0x2d | low & 0x2d) << 1) - (~low & 0x2d | low & ~0x2d);
        serviceType = after % 128;
        int afterParity = after % 2;
    }

    public void setItemValue(String itemValue) {
        int state = counter;
        int either = 0x4d & ~state | state & ~0x4d;
        int carry = -(-((state & 0x4d) << 1));
        // next is counter + 77; an odd value throws after the value is stored.
        int next = (either & carry) + (either | carry);
        serviceType = next % 128;
        boolean odd = next % 2 != 0;
        this.itemValue = itemValue;
        if (odd) {
            throw null;
        }
        // serviceType is rewritten from the original counter as (counter + 25) mod 128.
        state += 25;
        serviceType = state % 128;
        int afterParity = state % 2;
    }
}
