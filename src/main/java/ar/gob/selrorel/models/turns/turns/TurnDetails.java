/*
 * Body of a turn read from turnoDetalle: date and hour stay strings, while alerta, origen and
 * estado arrive as ints. The punto_atencion, campos and tramite objects map to PointAtention,
 * Fields and Transact.
 */
package ar.gob.selrorel.models.turns.turns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TurnDetails implements Serializable {
    @SerializedName("alerta")
    public int alert;
    @SerializedName("codigo")
    public String code;
    @SerializedName("fecha")
    public String date;
    @SerializedName("punto_atencion")
    public PointAtention pointAtention;
    @SerializedName("hora")
    public String hour;
    @SerializedName("id")
    public int id;
    @SerializedName("campos")
    public Fields fields;
    @SerializedName("origen")
    public int origen;
    @SerializedName("tramite")
    public Transact procedure;
    @SerializedName("estado")
    public int state;

}
