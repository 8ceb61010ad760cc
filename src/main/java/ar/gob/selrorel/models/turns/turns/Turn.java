/*
 * One entry of a TurnsResult, pairing the address string with the nested turnoDetalle object;
 * position has no SerializedName and starts at 0.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Turn implements Serializable {
    @SerializedName("direccion_punto_atencion")
    public String address;
    @SerializedName("turnoDetalle")
    public TurnDetails turnDetails;
    public int position = 0;

    public Turn() { }
}
