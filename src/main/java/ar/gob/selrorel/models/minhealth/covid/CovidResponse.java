/*
 * Gson envelope for a COVID vaccination lookup: response metadata, a list of Result entries and a
 * consultingApi value read by field name.
 */
package ar.gob.selrorel.models.minhealth.covid;

import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CovidResponse implements Serializable {

    @SerializedName("results")
    public List<Result> results;

    @SerializedName("metadata")
    public Metadata metadata;

    public Long consultingApi = 0L;

    public List<Result> getResults() {
        return results;
    }
}
