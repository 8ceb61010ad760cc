/*
 * Gson model of a policy with its images, insurer, employer, number and validity range, plus a
 * helper that converts the exp string to milliseconds.
 */
package ar.gob.selrorel.models.srt;

import ar.gob.selrorel.helpers.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicySrt implements Serializable{
    @SerializedName("imagenes") public SrtImagesResult images;
    @SerializedName("art") public Art art;
    @SerializedName("empleador") public Employer employer;
    @SerializedName("numero") public Integer number;
    @SerializedName("desde") public String from;
    @SerializedName("hasta") public String until;
    @SerializedName("exp") public String expiration;

    public Long getConsultingApi() {
        // Returns 0 when exp is absent. Otherwise parsing and conversion go to DateUtils, so its
        // format rules apply.
        if(expiration != null) {
            return DateUtils.toMillis(DateUtils.parseDate(expiration));
        }
        return 0L;
    }

}
