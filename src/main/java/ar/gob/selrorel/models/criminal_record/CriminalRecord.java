/*
 * Holds a Gson-mapped criminal record reply: the exito flag, an error string, the codTramite value
 * and an observation.
 */
package ar.gob.selrorel.models.criminal_record;

import com.google.gson.annotations.SerializedName;

public class CriminalRecord {

    @SerializedName("exito")
    public boolean exito;

    @SerializedName("error")
    public String error;

    @SerializedName("codTramite")
    public String codTramite;

    @SerializedName("observacion")
    public String observacion;
}
