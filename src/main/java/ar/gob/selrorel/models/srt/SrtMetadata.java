/*
 * Wraps the result-set paging values count, offset and limit, all read as strings. The fields are
 * package-private and the inner class is non-static.
 */
package ar.gob.selrorel.models.srt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SrtMetadata implements Serializable {
    @SerializedName("resultset") SrtResultset resultset;

    public class SrtResultset implements Serializable {
        @SerializedName("count") String artCards;
        @SerializedName("offset") String offset;
        @SerializedName("limit") String limit;
    }
}
