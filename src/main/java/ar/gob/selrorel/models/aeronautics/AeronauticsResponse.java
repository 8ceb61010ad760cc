/*
 * Wraps the license results list; the constructor gives an empty list and consultingApi 0, which
 * stay when the JSON lacks those keys.
 */
package ar.gob.selrorel.models.aeronautics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AeronauticsResponse implements Serializable {

    @SerializedName("results")
    public List<AeronauticsPersonalData> results;
    public Long consultingApi;

    public AeronauticsResponse() {
        this.results = new ArrayList<>();
        this.consultingApi = 0L;
    }
}
