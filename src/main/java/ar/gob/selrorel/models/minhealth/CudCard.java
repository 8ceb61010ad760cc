/*
 * Holds the form, front, back, qr and token strings of a card, each filled from the JSON key of
 * the same name.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CudCard implements Serializable {

    @SerializedName("form")
    public String form;

    @SerializedName("front")
    public String front;

    @SerializedName("back")
    public String back;

    @SerializedName("qr")
    public String qr;

    @SerializedName("token")
    public String token;
}
