/*
 * Wraps a Gson-filled results list of BoardRequirements and a Metadata object; results stays null
 * until deserialization sets it.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CudBoards implements Serializable {

    @SerializedName("results")
    private List<BoardRequirements> results = null;

    public Metadata metadata;

    public List<BoardRequirements> getResults() {
        return results;
    }

}
