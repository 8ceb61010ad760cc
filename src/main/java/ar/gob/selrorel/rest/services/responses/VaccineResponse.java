/*
 * Gson target for a response holding a QR string and a vacunas list, which MyVaccines takes over.
 */
package ar.gob.selrorel.rest.services.responses;

import ar.gob.selrorel.models.minhealth.Vaccine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VaccineResponse implements Serializable {


    @SerializedName("qr")
    public String qr;

    @SerializedName("vacunas")
    public List<Vaccine> results = new ArrayList<>();

}
