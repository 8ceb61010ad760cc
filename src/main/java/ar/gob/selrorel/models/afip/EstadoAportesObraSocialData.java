/*
 * Status entry with color, nombre and id strings, nested in Item under
 * "EstadoAportesObraSocialData"; the other Estado…Data classes share this shape.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EstadoAportesObraSocialData implements Serializable {

    @SerializedName("Color")
    public String color;
    @SerializedName("Nombre")
    public String nombre;
    @SerializedName("Id")
    public String id;

    public EstadoAportesObraSocialData() {
    }
}
