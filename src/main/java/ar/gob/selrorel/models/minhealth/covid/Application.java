/*
 * Plain Gson mapping of one vaccine application from Spanish JSON keys to fields; the date and
 * dose stay as raw, unparsed strings.
 */
package ar.gob.selrorel.models.minhealth.covid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Application implements Serializable {

    @SerializedName("fechaAplicacion")
    public String ApplicationDate;

    @SerializedName("vacunaNombre")
    public String vaccineName;

    @SerializedName("lote")
    public String batch;

    @SerializedName("lugarAplicacion")
    public String ApplicationPlace;

    @SerializedName("dosis")
    public String dosis;
}
