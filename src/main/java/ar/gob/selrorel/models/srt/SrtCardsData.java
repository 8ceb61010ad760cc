/*
 * Top-level SRT response: the metadata and the ArtCard list under results, plus a consultingApi
 * value that has no JSON name and defaults to 0.
 */
package ar.gob.selrorel.models.srt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SrtCardsData implements Serializable {

    @SerializedName("metadata") public SrtMetadata srtMetadata;
    @SerializedName("results") public List<ArtCard> artCards = new ArrayList<>();

    public Long consultingApi = 0L;
}
