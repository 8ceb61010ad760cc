/*
 * Gson wrapper that pairs SrtMetadata with a list of Lawyer results; the list starts empty rather
 * than null.
 */
package ar.gob.selrorel.models.lawyer;

import ar.gob.selrorel.models.srt.SrtMetadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LawyerResults implements Serializable {
    @SerializedName(value = "metadata")
    public SrtMetadata metadata;

    @SerializedName(value = "results")
    public List<Lawyer> results = new ArrayList<Lawyer>();

    public Long consultingApi = 0L;
}
