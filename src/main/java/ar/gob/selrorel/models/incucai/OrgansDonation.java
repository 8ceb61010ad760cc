/*
 * Gson wrapper for a "results" array of Organ entries; getResults returns null when the key is
 * missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrgansDonation implements Serializable {
    public Long consultingApi = 0l;

    @SerializedName("results")
    private List<Organ> results = null;

    public List<Organ> getResults() {
        return results;
    }
}
