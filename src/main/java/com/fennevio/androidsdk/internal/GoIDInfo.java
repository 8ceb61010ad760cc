/*
 * Gson-mapped response that holds a data string and an integer error code.
 */
package com.fennevio.androidsdk.internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoIDInfo {

    @SerializedName(value = "data")
    @Expose
    private String data;

    @SerializedName(value = "error")
    @Expose
    private int error;
}
