/*
 * Status entry with color, nombre and id strings, nested in Item under
 * "EstadoAportesSeguridadSocialData"; same shape as the other Estado…Data classes.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EstadoAportesSeguridadSocialData implements Serializable {

    @SerializedName("Color")
    public String color;
    @SerializedName("Nombre")
    public String nombre;
    @SerializedName("Id")
    public String id;

    public EstadoAportesSeguridadSocialData() {
    }
}
