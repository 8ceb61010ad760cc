/*
 * Holds one board's contact and location details as plain strings, each read by Gson from the JSON
 * key named in its annotation, including the two button texts.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Board implements Serializable {

    @SerializedName("nombre")
    public String nombre;

    @SerializedName("telefono")
    public String telefono;

    @SerializedName("mail")
    public String mail;

    @SerializedName("direccion")
    public String direccion;

    @SerializedName("localidad")
    public String localidad;

    @SerializedName("provincia")
    public String provincia;

    @SerializedName("botonTurno")
    public String botonTurno;

    @SerializedName("botonAsesoramiento")
    public String botonAsesoramiento;

}
