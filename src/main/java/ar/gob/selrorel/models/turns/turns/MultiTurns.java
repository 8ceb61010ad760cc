/*
 * One extra person listed under multiturnos, with the same four keys as Fields (apellido, cuil,
 * email, nombre) but no nested list.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MultiTurns implements Serializable {
    @SerializedName("apellido")
    public String lastName;
    @SerializedName("cuil")
    public String cuil;
    @SerializedName("email")
    public String email;
    @SerializedName("nombre")
    public String name;
}
