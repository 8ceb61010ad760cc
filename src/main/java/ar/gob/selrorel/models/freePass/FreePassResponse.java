/*
 * Wraps the results array as FreePassFormData entries; the list is null when results is absent,
 * and consultingApi defaults to 0.
 */
package ar.gob.selrorel.models.freePass;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreePassResponse implements Serializable {

    @SerializedName("results")
    public List<FreePassFormData> freePassFormData = null;
    public Long consultingApi = 0L;

}
