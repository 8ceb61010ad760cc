/*
 * Holds an insurance policy lookup with front and QR image strings, and turns them into
 * CredentialImg entries on demand. consultingApi is passed into each entry, so it must be set
 * before the first getImages call.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleInsuranceImagesResult  implements Serializable {
    public String policyNumber;
    public String domain;

    @SerializedName("frente")
    public String frente;

    @SerializedName("qr")
    public String qr;

    public Long consultingApi = 0L;
    public boolean error = false;
    public List<CredentialImg> images = new ArrayList<>();

    public String hash;

    public VehicleInsuranceImagesResult(){
    }

    /**
     * Adds an entry tagged Insurance only when StringUtils.isValid accepts src; otherwise nothing
     * is added.
     */
    private void addValidatedString(String src, CredentialSide side) {
        if (StringUtils.isValid(src)) {
            CredentialImg img = new CredentialImg(src, "Insurance", side, consultingApi);
            images.add(img);
        }
    }

    public List<CredentialImg> getImages() {
        // Builds the list only while it is empty, so repeated calls do not add duplicates. If
        // neither string is valid, the list stays empty and the build runs again on the next call.
        if (images.size() == 0) {
            addValidatedString(frente, CredentialSide.FRONT);
            addValidatedString(qr, CredentialSide.QR);
        }
        return images;
    }

}
