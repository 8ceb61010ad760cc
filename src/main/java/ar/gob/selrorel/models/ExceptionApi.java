/*
 * A Gson-mapped error body in which each field is filled from the JSON key named in its
 * SerializedName annotation.
 */
package ar.gob.selrorel.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExceptionApi implements Serializable {
    @SerializedName("userMessage")
    public String userMessage;
    @SerializedName("developerMessage")
    public String developerMessage;
    @SerializedName("status")
    public int status;
}
