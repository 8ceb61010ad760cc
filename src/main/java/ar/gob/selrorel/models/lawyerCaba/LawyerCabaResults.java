/*
 * Gson wrapper that pairs SrtMetadata with a list of LawyerCaba results; the list starts empty
 * rather than null.
 */
package ar.gob.selrorel.models.lawyerCaba;

import ar.gob.selrorel.models.srt.SrtMetadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LawyerCabaResults implements Serializable {
    @SerializedName(value = "metadata")
    public SrtMetadata metadata;

    @SerializedName(value = "results")
    public List<LawyerCaba> results = new ArrayList<LawyerCaba>();
    public Long consultingApi = 0L;
    }
