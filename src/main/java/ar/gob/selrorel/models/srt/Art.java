package ar.gob.selrorel.models.srt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The insurer (ART) named inside a policy, by name and cuit.
 */
public class Art implements Serializable {
    /**
     * Gson fills these from the JSON keys "nombre" and "cuit".
     */
    @SerializedName("nombre") public String name;
    @SerializedName("cuit") public String cuit;
}
