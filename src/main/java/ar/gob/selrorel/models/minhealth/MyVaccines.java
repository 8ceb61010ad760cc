/*
 * Data object that takes a QR string and a vaccine list from a VaccineResponse, keeping the
 * response's JSON names.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.rest.services.responses.VaccineResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyVaccines implements Serializable {

    @SerializedName("qr")
    public String qr;

    @SerializedName("vacunas")
    public List<Vaccine> results;

    /**
     * Copies references only, so this object and the response share one list.
     */
    public MyVaccines(VaccineResponse VaccineResponse) {
        qr=VaccineResponse.qr ;
        results = VaccineResponse.results;
    }
}
