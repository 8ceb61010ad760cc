package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

/**
 * Same fields as EstadoAportesObraSocialData, mapped from a different key in Item.
 */
public class EstadoContribucionesObraSocialData {

    @SerializedName("Color")
    public String color;
    @SerializedName("Nombre")
    public String nombre;
    @SerializedName("Id")
    public String id;

    public EstadoContribucionesObraSocialData() {
    }
}
