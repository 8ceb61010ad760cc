/*
 * Serializable pair of employer name and cuit, which Gson reads from the keys nombre and cuit.
 */
package ar.gob.selrorel.models.srt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employer implements Serializable{
    @SerializedName("nombre") public String name;
    @SerializedName("cuit") public String cuit;
}
