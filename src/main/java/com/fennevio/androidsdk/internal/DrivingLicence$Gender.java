/*
 * Holds one sessionData string that Gson fills from the JSON key of the same name; values() stores
 * a caller-supplied string into that field.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.annotations.SerializedName;

public class DrivingLicence$Gender {
    private static int flagA = 1;
    private static int flagB;
    @SerializedName("sessionData")
    private String sessionData;

    public final void values(String sessionData) {
        int i = flagB + 67;
        flagA = i % 128;
        this.sessionData = sessionData;
        if (i % 2 != 0) {
            flagA = (flagB + 23) % 128;
            return;
        }
        throw null;
    }
}
