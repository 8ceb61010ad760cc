/*
 * Procedure object read from tramite, with an id, a name, a description and the excepcional value
 * held as an int.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transact implements Serializable {
    @SerializedName("descripcion")
    public String description;
    @SerializedName("excepcional")
    public int exceptional;
    @SerializedName("id")
    public int id;
    @SerializedName("nombre")
    public String name;
}
