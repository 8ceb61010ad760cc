/*
 * Employment data block: name, surname, cuil, a message code and text, and the MisAportes and
 * MisAportesCasasParticulares lists.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datos implements Serializable {

    @SerializedName("MisAportes")
    public MisAportes misAportes;
    @SerializedName("MisAportesCasasParticulares")
    public MisAportesCasasParticulares misAportesCasasParticulares = null;
    @SerializedName("Nombre")
    public String nombre;
    @SerializedName("Apellido")
    public String apellido;
    @SerializedName("Cuil")
    public String cuil;
    /**
     * Integer, not int, so an absent code reads as null rather than 0.
     */
    @SerializedName("CodigoMensaje")
    public Integer codigoMensaje;
    @SerializedName("Mensaje")
    public String mensaje;

    public Datos() {

    }

}
