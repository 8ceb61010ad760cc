/*
 * Personal data and license qualification of a nautical license holder, read from Spanish JSON
 * keys. ndoc is a primitive int, so a missing key leaves it 0. The imagenes key holds the nested
 * image strings.
 */
package ar.gob.selrorel.models.nautical;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NauticalPesonalData implements Serializable {
    @SerializedName("nombre")
    public String name;
    @SerializedName("apellido")
    public String lastName;
    @SerializedName("ndoc")
    public int ndoc;
    @SerializedName("habilitacion")
    public String qualification;
    @SerializedName("nro_habilitacion")
    public String nroQualification;
    @SerializedName("vencimiento")
    public String expire;
    @SerializedName("imagenes")
    public NauticalImg image;
}
