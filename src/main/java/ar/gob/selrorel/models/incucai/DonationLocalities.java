/*
 * Gson wrapper for a "results" array of Locality entries; getResults returns null when the key is
 * missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DonationLocalities implements Serializable {

    public Long consultingApi = 0l;

    @SerializedName("results")
    private List<Locality> results = null;

    public List<Locality> getResults() {
        return results;
    }
}
