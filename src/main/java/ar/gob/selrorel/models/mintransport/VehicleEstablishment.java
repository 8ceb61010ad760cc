/*
 * Holds an establishment's address and registry-section details, read by Gson. Two helpers join
 * those fields into display strings. The nested link object is read from the JSON key link.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.helpers.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleEstablishment implements Serializable {
    public String calle;
    public String numero;
    public String piso;
    public String depto;
    public String localidad;
    public String provincia;
    public String codigoPostal;
    public String tipoVehiculo;
    public String horario;
    public String telefono;
    public String codigoRegistroSeccional;
    public String descripcionRegistroSeccional;
    public String dominio;
    public String dominioAnterior;

    @SerializedName("link")
    public VehicleEstablishmentLinks vehicleEstablishmentLink;

    public VehicleEstablishment(){
    }

    public String getAddress() {
        // Joins street and number with a space, then adds the floor and unit only when they are
        // not empty. For calle Main, numero 100, piso 3 and an empty depto, the result is Main
        // 100. Piso 3. A null street or number prints as the word null through string
        // concatenation.
        return calle + " " + numero + ((StringUtils.isNotEmpty(piso)) ? ". Piso " + piso : "") + ((StringUtils.isNotEmpty(depto)) ? ". Depto " + " " + depto : "");
    }

    public String getRegionalSection() {
        // Joins the code and the description with a spaced dash, so code 12 and description Centro
        // give 12 - Centro.
        return codigoRegistroSeccional + " - " + descripcionRegistroSeccional;
    }
}
