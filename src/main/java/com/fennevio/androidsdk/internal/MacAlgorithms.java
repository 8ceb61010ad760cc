/*
 * Gson model mapping JSON lapsedKeys to a string array and keyCount to an int.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.annotations.SerializedName;

public class MacAlgorithms {
    @SerializedName("lapsedKeys")
    public String[] AdvertisementParams;

    @SerializedName("keyCount")
    public int getServiceUUID;
}
