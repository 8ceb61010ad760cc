/*
 * Wraps a parsed page of health centers: the results list plus the response metadata. getResults
 * returns null when the JSON has no results key.
 */
package ar.gob.selrorel.models.minhealth;

import ar.gob.selrorel.rest.services.responses.Metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HealthCenters implements Serializable {

    @SerializedName("results")
    private List<HealthCenter> results = null;
    public Metadata metadata;

    public List<HealthCenter> getResults() {
        return results;
    }
}
