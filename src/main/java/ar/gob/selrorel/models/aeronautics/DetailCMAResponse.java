/*
 * Gson record for a CMA detail: document, sexo, class, sub, exp, iat and expiry kept as raw
 * strings, plus the "imagenes" object whose getImages builds the image entries.
 */
package ar.gob.selrorel.models.aeronautics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailCMAResponse implements Serializable {
    @SerializedName("nro_documento")
    public String document;
    @SerializedName("sexo")
    public String genre;
    @SerializedName("clase")
    public String classType;
    @SerializedName("sub")
    public String sub;
    @SerializedName("exp")
    public String exp;
    @SerializedName("iat")
    public String iat;
    @SerializedName("fecha_vencimiento")
    public String expirationDate;
    @SerializedName("calificacion")
    public String calification;
    @SerializedName("observaciones")
    public String observations;
    @SerializedName("imagenes")
    public AeronauticsCMAImg nauticsCMAImages;
    public Long consultingApi;
    public boolean show;

    /**
     * consultingApi 0 and show false are the values left when the JSON omits those fields.
     */
    public DetailCMAResponse() {
        this.consultingApi = 0L;
        this.show = false;
    }
}
