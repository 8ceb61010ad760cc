/*
 * Gson wrapper for a "results" array of Province entries; getResults returns null when the key is
 * missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DonationProvinces implements Serializable {
    public Long consultingApi = 0l;

    @SerializedName("results")
    private List<Province> results = null;

    public List<Province> getResults() {
        return results;
    }
}
