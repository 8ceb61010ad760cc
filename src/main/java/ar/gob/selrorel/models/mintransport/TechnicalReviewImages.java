/*
 * Image strings for an inspection, bound from frente, dorso and qr and read by
 * TechnicalReview.getImages.
 */
package ar.gob.selrorel.models.mintransport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TechnicalReviewImages implements Serializable {

    @SerializedName("frente")
    public String front;

    @SerializedName("dorso")
    public String back;

    @SerializedName("qr")
    public String qr;
}
