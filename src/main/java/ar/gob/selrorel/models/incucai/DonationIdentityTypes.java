/*
 * Gson wrapper for a "results" array of IdentityType entries; getResults returns null when the key
 * is missing.
 */
package ar.gob.selrorel.models.incucai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DonationIdentityTypes implements Serializable {
    public Long consultingApi = 0l;
    @SerializedName("results")
    private List<IdentityType> results = null;

    public List<IdentityType> getResults() {
        return results;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing DonationIdentityTypes
     * instance; the constructor takes the description first, then the id.
     */
    public class IdentityType {
        @SerializedName("id")
        private String id;

        @SerializedName("descripcion")
        private String description;

        public IdentityType(String description, String id) {
            this.description = description;
            this.id = id;
        }

        public String getDescripcion() { return description; }

        public String getId() { return id; }
    }
}
