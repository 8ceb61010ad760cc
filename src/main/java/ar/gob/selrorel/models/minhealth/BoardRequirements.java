/*
 * Pairs one Board from the juntas key with the string array under requisitos.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoardRequirements implements Serializable {

    @SerializedName("juntas")
    public Board juntas;

    @SerializedName("requisitos")
    public String[] botonAsesoramiento;

}
