/*
 * Wraps a Gson-filled results list of CudLocality and a Metadata object; results stays null until
 * deserialization sets it.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CudLocalities implements Serializable {

    @SerializedName("results")
    private List<CudLocality> results = null;

    public Metadata metadata;

    public List<CudLocality> getResults() {
        return results;
    }

}
