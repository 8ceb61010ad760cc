/*
 * Gson holder for a single pdf string value.
 */
package ar.gob.selrorel.models.minhealth.covid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertificateCovidPdf implements Serializable {
    @SerializedName("pdf")
    public String pdf;

}
