/*
 * Place object read from punto_atencion, with an id, a name and coordinates kept as latitud and
 * longitud strings rather than numbers.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PointAtention implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("latitud")
    public String latitud;
    @SerializedName("longitud")
    public String longitud;
    @SerializedName("nombre")
    public String name;
}
