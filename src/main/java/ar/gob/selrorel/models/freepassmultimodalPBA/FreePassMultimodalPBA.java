/*
 * Holds one pass record that Gson reads from JSON, using the key in each SerializedName, and turns
 * its three image strings into CredentialImg entries. getImages fills the private list on demand
 * through addValidatedString. Each entry is tagged with the label "FreePassMultimodalPBA", its
 * side and the current consultingApi value. getConsultingApi works out a timestamp from the
 * expiration string through DateUtils and does not read the field of the same name.
 */
package ar.gob.selrorel.models.freepassmultimodalPBA;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreePassMultimodalPBA implements Serializable {
    @SerializedName("status")
    public String status;

    @SerializedName("fecha_emision")
    public String dateEmission;

    @SerializedName("vencimiento")
    public String expiration;

    @SerializedName("acompanante")
    public boolean companion;

    @SerializedName("credencial_frente")
    public String frontCredential;

    @SerializedName("credencial_dorso")
    public String backCredential;

    @SerializedName("qr")
    public String qr;

    /**
     * This field has no SerializedName, so Gson matches it by its own name; it keeps 0 when the
     * JSON lacks it.
     */
    public Long consultingApi = 0l;

    private List<CredentialImg> images = new ArrayList<CredentialImg>();

    // PRIVATE
    private void addValidatedString(String str, CredentialSide side) {
        // Strings rejected by StringUtils.isValid add nothing, so the list can end with zero to
        // three entries.
        if (StringUtils.isValid(str)) {
            CredentialImg i = new CredentialImg(str, "FreePassMultimodalPBA", side, consultingApi);
            images.add(i);
        }
    }

    /**
     * Expiration date as a timestamp, or 0 when there is none.
     */
    public Long getConsultingApi() {
        // Only a null expiration gives 0; any non-null string, even one that is not a date, goes
        // straight to DateUtils.parseDate.
        return (expiration != null)
                ? DateUtils.toMillis(DateUtils.parseDate(expiration))
                : 0L;
    }

    /**
     * Valid full list stored images
     * @return full list Valid Image credentials
     */
    public List<CredentialImg> getImages() {
        // The list is built only while it is empty, in the order front, back, QR, so later calls
        // return the same entries. The consultingApi value is fixed into each image at that build.
        // If every string is invalid, the list stays empty and the build runs again on the next
        // call.
        if (images.size() == 0) {
            addValidatedString(frontCredential, CredentialSide.FRONT);
            addValidatedString(backCredential, CredentialSide.BACK);
            addValidatedString(qr, CredentialSide.QR);
        }

        // The private list itself is returned, so changes a caller makes to it show up in later
        // calls.
        return images;
    }
}
