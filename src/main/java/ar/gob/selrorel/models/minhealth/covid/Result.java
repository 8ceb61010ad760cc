/*
 * Holds one lookup result with status, timestamp and resultado text; its carnet key maps to
 * CovidCredential, which nests a second carnet object inside.
 */
package ar.gob.selrorel.models.minhealth.covid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

    @SerializedName("status")
    public String status;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("carnet")
    public CovidCredential covidCredential;

    @SerializedName("resultado")
    public String result;

}
