/*
 * Wraps the children list read from the JSON "hits" key.
 */
package ar.gob.selrorel.models.aasociatechildren;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssociatedChildrenListResponse implements Serializable {

    @SerializedName("hits")
    public List<AssociatedChild> results;
    public Long consultingApi;

    /**
     * Defaults survive missing keys when Gson uses this constructor: an empty list rather than
     * null, and consultingApi 0.
     */
    public AssociatedChildrenListResponse() {
        this.results = new ArrayList<>();
        this.consultingApi = 0L;
    }
}
