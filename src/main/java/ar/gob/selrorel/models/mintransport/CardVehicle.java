/*
 * Gson-bound vehicle card summary: number, expiration, type, hash and enabled flag. detail has no
 * annotation; VehicleCardsResult returns it when a green card's number matches.
 */
package ar.gob.selrorel.models.mintransport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardVehicle implements Serializable {

    @SerializedName("numero_cedula")
    public String cardNumber;

    @SerializedName("exp")
    public String expiration;

    @SerializedName("tipo_cedula")
    public String cardType;

    @SerializedName("hash")
    public String hash;

    @SerializedName("habilitada")
    public boolean enabled;

    public VehicleCardDetailsResult detail;

}
