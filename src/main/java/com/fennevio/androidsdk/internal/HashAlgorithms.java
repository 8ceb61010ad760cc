/*
 * Gson model that maps a JSON "policies" integer array onto AdvertisementParams.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HashAlgorithms {
    @SerializedName("policies")
    public List<Integer> AdvertisementParams;
}
