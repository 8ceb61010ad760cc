/*
 * Gson wrapper for a "results" array of MaritalStatus entries; getResults returns null when the
 * key is missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaritalStatusDonation implements Serializable {
    public Long consultingApi = 0l;

    @SerializedName("results")
    private List<MaritalStatus> results = null;

    public List<MaritalStatus> getResults() {
        return results;
    }

}
