/*
 * Gson wrapper for the vaccine lookup: the applications container, a qr string, and an unannotated
 * consultingApi value that starts at zero.
 */
package ar.gob.selrorel.models.minhealth.vaccines;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VaccineResponse implements Serializable {

    @SerializedName("aplicacionesVacunasCiudadano")
    public AplicacionesVacunasCiudadano aplicacionesVacunasCiudadano;

    @SerializedName("qr")
    public String qr;

    public Long consultingApi = (long) 0;
}
