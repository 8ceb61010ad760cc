/*
 * Gson envelope for COVID test lookups, shaped like CovidResponse: metadata, a list of test Result
 * entries and a consultingApi value read by field name.
 */
package ar.gob.selrorel.models.minhealth.covidTest;

import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CovidTestResponse implements Serializable {

    @SerializedName("results")
    public List<Result> results;

    @SerializedName("metadata")
    public Metadata metadata;

    public Long consultingApi = 0L;

    public List<Result> getResults() {
        return results;
    }
}
