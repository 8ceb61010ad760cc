/*
 * Gson-mapped payload with a procedure id, an expiration and a letter, all kept as raw strings.
 */
package ar.gob.selrorel.models.minint;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpirationDni implements Serializable {
    @SerializedName("idtramite")
    public String idProcedure;

    @SerializedName("vencimiento")
    public String expiration;

    @SerializedName("letra")
    public String letter;
}
