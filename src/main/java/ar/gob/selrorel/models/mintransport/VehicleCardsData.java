/*
 * One vehicle's entry in the card lookup: domain, type, plate, brand and model, its green and blue
 * cards and its registrations. It also holds detail, inspection and insurance objects that carry
 * no @SerializedName.
 */
package ar.gob.selrorel.models.mintransport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleCardsData implements Serializable {

    @SerializedName("dominio")
    public String domain;

    @SerializedName("tipo")
    public String type;

    @SerializedName("placa")
    public String licensePlate;

    @SerializedName("marca")
    public String brand;

    @SerializedName("modelo")
    public String model;

    /**
     * Starts empty, so code that iterates it needs no null check unless the JSON sends an explicit
     * null.
     */
    @SerializedName("cedulas_verdes")
    public List<CardVehicle> greenCardVehicle = new ArrayList<>();

    @SerializedName("cedulas_azules")
    public List<CardVehicle> blueCardVehicle = new ArrayList<>();

    @SerializedName("radicaciones")
    public List<VehicleEstablishment> vehicleEstablishment = new ArrayList<>();

    public VehicleCardDetailsResult info = null;

    public TechnicalReview technicalReview = null;

    public InsuranceCardVehicle insuranceCardVehicle;

    public Long consultingApi = (long) 0;

    /**
     * Same 1000 scaling as VehicleCardDetailsResult.getUpdate: 3 gives 3000.
     */
    public Long getConsultApi() {
        return consultingApi * 1000;
    }

    @Override
    public String toString() {
        return this.domain + "|" + this.brand;
    }

}
