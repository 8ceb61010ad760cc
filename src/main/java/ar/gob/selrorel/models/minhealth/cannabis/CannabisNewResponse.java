/*
 * Gson envelope for cannabis credential queries: metadata plus a results list that starts empty
 * when the key is absent.
 */
package ar.gob.selrorel.models.minhealth.cannabis;

import ar.gob.selrorel.models.srt.SrtMetadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CannabisNewResponse implements Serializable {

    @SerializedName("metadata")
    public SrtMetadata metadata;

    @SerializedName("results")
    public List<CannabisNew> results = new ArrayList<>();

    /**
     * Has no annotation, so it is read by field name when present and otherwise stays 0.
     */
    public Long consultingApi = 0L;
}
