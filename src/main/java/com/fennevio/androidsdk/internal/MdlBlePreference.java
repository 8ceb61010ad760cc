/*
 * Gson model that reads the JSON field nonce into a long.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.annotations.SerializedName;

public class MdlBlePreference {

    @SerializedName("nonce")
    public long values;
}
