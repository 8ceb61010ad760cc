/*
 * Holds one health facility parsed by Gson from JSON and hands it to the Maps clustering utility
 * as a ClusterItem. The position comes from the latitud/longitud pair, the title from nombre and
 * the snippet from domicilio. getDistance turns the distance field into a display string. The
 * funding helpers choose a color and a marker drawable depending on whether financiamiento reads
 * as private.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.R;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;
import java.text.DecimalFormat;

public class HealthCenter implements Serializable, ClusterItem {

    @SerializedName("id")
    public Long id;

    @SerializedName("departamento")
    public String departamento;

    @SerializedName("provincia")
    public String provincia;

    @SerializedName("localidad")
    public String localidad;

    @SerializedName("cp")
    public String cp;

    @SerializedName("domicilio")
    public String domicilio;

    @SerializedName("nombre")
    public String nombre;

    @SerializedName("tipologia_sigla")
    public String tipologiaSigla;

    @SerializedName("tipologia_descripcion")
    public String tipologiaDescripcion;

    @SerializedName("tipologia_categoria")
    public String tipologiaCategoria;

    @SerializedName("dependencia")
    public String dependencia;

    @SerializedName("web")
    public String web;

    @SerializedName("telefono")
    public String telefono;

    @SerializedName("vih")
    public boolean vih;

    @SerializedName("sangre")
    public boolean sangre;

    @SerializedName("financiamiento")
    public String financiamiento;

    @SerializedName("lat")
    public Double latitud;

    @SerializedName("lon")
    public Double longitud;

    @SerializedName("distance")
    public Double distance;

    @SerializedName("zoom")
    public int zoom;

    @SerializedName("email")
    public String email;

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on every call from the boxed coordinates, so both must be non-null;
        // unboxing a null Double throws NullPointerException.
        return new LatLng(latitud, longitud);
    }

    @Override
    public String getTitle() {
        return nombre;
    }

    @Override
    public String getSnippet() {
        return domicilio;
    }

    /**
     * Gives the same point as getPosition, for callers that don't go through ClusterItem.
     */
    public LatLng getLatLng(){
        return new LatLng(latitud, longitud);
    }

    public void setPosition(Double lat, Double lng) {
        this.latitud = lat;
        this.longitud = lng;
    }

    /**
     * Treats distance as kilometres and formats it in one of three bands; distance must be
     * non-null. Below 0.1 it prints whole metres, so 0.05 gives 50 m. From 0.1 up to 0.91 it
     * rounds to tenths of a km and appends two zeros, so 0.34 gives 3, shown as 300 m. From 0.91
     * up it prints km with at most one decimal, so 2.46 gives 2.5 km, using the default locale's
     * decimal separator.
     */
    public String getDistance() {
        double tenDistance = distance * 10;
        double meter = distance * 1000;
        if (distance < 0.1) {
            DecimalFormat formatter = new DecimalFormat("#");
            String distanceString = formatter.format(meter);
            return distanceString + " m";
        } else if (distance < 0.91) {
            DecimalFormat formatter = new DecimalFormat("#");
            String distanceString = formatter.format(tenDistance);
            return distanceString + "00 m";
        } else {
            DecimalFormat formatter = new DecimalFormat("#.#");
            String distanceString = formatter.format(distance);
            return distanceString + " km";
        }
    }

    public boolean isPrivate() {
        // Matches privado ignoring case; any other value counts as public, and a null
        // financiamiento throws.
        return financiamiento.toLowerCase().equals("privado");
    }

    public int getFundingColor() {
        // Returns a color resource ID, not a resolved color.
        return isPrivate() ? R.color.InkPurple : R.color.Green;
    }

    public int getFundingMarker() {
        return isPrivate() ? R.drawable.private_location_on_icon : R.drawable.public_location_on_icon;
    }

    /**
     * Markers keep the map's default drawing order.
     */
    @Override
    public Float getZIndex() {
        return null;
    }
}
