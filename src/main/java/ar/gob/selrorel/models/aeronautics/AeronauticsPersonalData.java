/*
 * Gson record for one aviation license result, with its CMA class, result and issue date and the
 * nested image set under "imagenes".
 */
package ar.gob.selrorel.models.aeronautics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AeronauticsPersonalData implements Serializable {
    public boolean show;

    @SerializedName("tipo_licencia")
    public String licenseType;
    @SerializedName("nombre_licencia")
    public String licenseName;
    @SerializedName("nro_documento")
    public int idNumber;
    @SerializedName("iat")
    public int iatNumber;
    @SerializedName("vigente")
    public boolean validity;
    @SerializedName("cma_clase")
    public String cmaClass;
    @SerializedName("cma_resultado")
    public String cmaResult;
    @SerializedName("cma_fecha_emision")
    public String cmaEmissionDate;
    @SerializedName("imagenes")
    public AeronauticsImg aeronauticsImages;

    public AeronauticsPersonalData() {
        this.show = false;
    }
}
