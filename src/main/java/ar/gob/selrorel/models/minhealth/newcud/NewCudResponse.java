/*
 * Wraps the results array of a certificate query. The list starts empty rather than null.
 */
package ar.gob.selrorel.models.minhealth.newcud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewCudResponse implements Serializable {
    public Long consultingApi = 0L;

    @SerializedName("results")
    public List<NewCudData> results = new ArrayList<>();
}
