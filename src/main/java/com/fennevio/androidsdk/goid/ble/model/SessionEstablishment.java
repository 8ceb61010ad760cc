/*
 * Carries two string fields that Gson maps to the JSON keys eReaderKey and data, with no
 * accessors.
 */
package com.fennevio.androidsdk.goid.ble.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionEstablishment {
    @Expose
    @SerializedName("eReaderKey")
    private String devKeyBytes;
    @Expose
    @SerializedName("data")
    private String readerRequest;

}
