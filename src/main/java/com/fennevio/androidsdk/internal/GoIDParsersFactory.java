/*
 * Gson-serialized event record that holds eventType, eventOccurred and a nested Payload of
 * endpoint ID, status and the list of violated guards. The constructor fills eventType by running
 * decode on fixed inputs and interning the result, while the other fields come straight from the
 * caller. decode keeps its loop index and scratch value in setTimeout's static fields, so it holds
 * the setTimeout.valueOf lock for the whole call.
 */
package com.fennevio.androidsdk.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoIDParsersFactory {

    private static int salt;
    private static char key;
    private static long seed = -8970730400074845717L;

    @SerializedName(value = "eventType")
    private final String eventType;

    @SerializedName(value = "eventOccurred")
    private String eventOccurred;

    @SerializedName(value = "payload")
    private Payload payload;

    public GoIDParsersFactory(String eventOccurred, String endpointId, String endpointStatus, List<Integer> guardsViolated){
        char c = (char) TextUtils.getOffsetAfter("", 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos maps to -1, 0 or 1 and is added to the base, so a
        // positive clock reading adds 1.
        this.eventType = decode(c, "", "", (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1206319715, "").intern();
        this.eventOccurred = eventOccurred;

        this.payload = new Payload(endpointId, endpointStatus, guardsViolated);
    }

    private static String decode(char c, String str, String str2, int i, String str3) {
        synchronized (setTimeout.valueOf) {
            char[] cArr;
            char[] cArr2;
            char[] cArr3;
            if (str3 != null) {
                cArr = str3.toCharArray();
            } else {
                cArr = null;
            }
            if (str2 != null) {
                cArr2 = str2.toCharArray();
            } else {
                cArr2 = null;
            }
            if (str != null) {
                cArr3 = str.toCharArray();
            } else {
                cArr3 = null;
            }
            // Cloning leaves the callers' strings intact, because the loop below rewrites both
            // state arrays.
            char[] cArr4 = (char[]) cArr2.clone();
            char[] cArr5 = (char[]) cArr3.clone();
            cArr4[0] = (char) (cArr4[0] ^ c);
            cArr5[2] = (char) (cArr5[2] + i);
            int length = cArr.length;
            char[] cArr6 = new char[length];
            setTimeout.values = 0;
            while (setTimeout.values < length) {
                // Each char runs one multiply-with-carry step over four rotating slots: at index
                // 0, i2 is 2 and i3 is 3, and the step reads cArr4[0]. The new value goes into
                // cArr4[i3] and the carry into cArr5[i3]. The output char is the input XORed with
                // that value and with seed, salt and key.
                int i2 = (setTimeout.values + 2) % 4;
                int i3 = (setTimeout.values + 3) % 4;
                char c2 = (char) (((cArr4[setTimeout.values % 4] * 32718) + cArr5[i2]) % 65535);
                setTimeout.AdvertisementParams = c2;
                cArr5[i3] = (char) (((cArr4[i3] * 32718) + cArr5[i2]) / 65535);
                cArr4[i3] = c2;
                cArr6[setTimeout.values] = (char) (cArr[setTimeout.values] ^ cArr4[i3] ^ seed ^ salt ^ key);
                setTimeout.values++;
            }
            return new String(cArr6);
        }
    }

    /**
     * Non-static inner class; the guard list is stored as given, not copied.
     */
    class Payload {
        @SerializedName(value = "endpointId")
        private String endpointId;

        @SerializedName(value = "endpointStatus")
        private String endpointStatus;

        @SerializedName(value = "guardsViolated")
        private List<Integer> guardsViolated;

        Payload(String endpointId, String endpointStatus, List<Integer> guardsViolated){
            this.endpointId = endpointId;
            this.endpointStatus = endpointStatus;
            this.guardsViolated = guardsViolated;
        }
    }
}
