/*
 * Gson wrapper for a "results" array of Purpose entries; getResults returns null when the key is
 * missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PurposesDonation implements Serializable {
    public Long consultingApi = 0l;

    @SerializedName("results")
    private List<Purpose> results = null;

    public List<Purpose> getResults() {
        return results;
    }

}
