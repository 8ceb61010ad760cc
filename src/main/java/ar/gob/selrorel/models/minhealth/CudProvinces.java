/*
 * Wraps a Gson-filled results list of CudProvince and a Metadata object; results stays null until
 * deserialization sets it.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CudProvinces implements Serializable {

    @SerializedName("results")
    private List<CudProvince> results = null;

    public Metadata metadata;

    public List<CudProvince> getResults() {
        return results;
    }

}
