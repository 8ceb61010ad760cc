/*
 * Holds one entry of the juntas array: its name, address, locality, province and contact, plus the
 * three strings read from botonTurno, botonConsulta and botonAsesoramiento.
 */
package ar.gob.selrorel.models.minhealth.responseCudRequirement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Metting implements Serializable {
    @SerializedName("nombre")
    public String name;
    @SerializedName("direccion")
    public String address;
    @SerializedName("localidad")
    public String locality;
    @SerializedName("provincia")
    public String province;
    @SerializedName("contacto")
    public String contact;
    @SerializedName("botonTurno")
    public String botonTurno;
    @SerializedName("botonConsulta")
    public String botonConsulta;
    @SerializedName("botonAsesoramiento")
    public String botonAsesoramiento;
}
