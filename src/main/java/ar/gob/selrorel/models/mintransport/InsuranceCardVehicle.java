/*
 * Gson mapping for a vehicle insurance record: validity dates, line, plate, status, policy,
 * insurer, insured person, make, model, year, engine and chassis, all as text, plus an images
 * object and a hash.
 */
package ar.gob.selrorel.models.mintransport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InsuranceCardVehicle implements Serializable {

    /**
     * Validity bounds arrive as text and are not parsed here, so any date comparison must parse
     * them first.
     */
    @SerializedName("fechaVigenciaDesde")
    public String validityDateFrom;

    @SerializedName("fechaVigenciaHasta")
    public String validityDateUntil;

    @SerializedName("ramo")
    public String trade;

    @SerializedName("patente")
    public String patent;

    @SerializedName("estado")
    public String status;

    @SerializedName("nroPoliza")
    public String policyNumber;

    @SerializedName("nombreCompania")
    public String companyName;

    @SerializedName("nombreApellidoAsegurado")
    public String insuredSurname;

    @SerializedName("marca")
    public String brand;

    @SerializedName("modelo")
    public String model;

    @SerializedName("ano")
    public String year;

    @SerializedName("motor")
    public String motor;

    @SerializedName("chasis")
    public String chassis;

    @SerializedName("imagenes")
    public VehicleInsuranceImagesResult imagenes;

    @SerializedName("hash")
    public String hash;
}
