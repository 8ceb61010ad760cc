/*
 * Gson wrapper for a "results" array of District entries; getResults returns null when the key is
 * missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DonationDistricts implements Serializable {
    public Long consultingApi = 0l;

    @SerializedName("results")
    private List<District> results = null;

    public List<District> getResults() {
        return results;
    }
}
