/*
 * Turns the front, back and qr strings of a CMA credential into CredentialImg entries on demand;
 * addValidatedString drops any string StringUtils.isValid rejects and tags each kept one
 * "AeronáuticaCMA" with the current consultingApi.
 */
package ar.gob.selrorel.models.aeronautics;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AeronauticsCMAImg implements Serializable {

    @SerializedName("frente")
    public String front;
    @SerializedName("dorso")
    public String back;
    @SerializedName("qr")
    public String qr;
    public Long consultingApi;
    public List<CredentialImg> images;

    public AeronauticsCMAImg() {
        this.consultingApi = 0L;
        this.images = new ArrayList<>();
    }

    private void addValidatedString(String valirField, CredentialSide side) {
        if(StringUtils.isValid(valirField)) {
            String consultString = "valir: "+ consultingApi;
            CredentialImg img = new CredentialImg(valirField, "AeronáuticaCMA", side, consultingApi);
            this.images.add(img);
        }
    }

    /**
     * Builds only while the list is empty, in front, back, qr order; e.g. a valid front and qr
     * with a null back gives [FRONT, QR]. If all three fail, the list stays empty and each call
     * retries.
     */
    public List<CredentialImg> getImages() {
        if (this.images.size() == 0) {
            addValidatedString(this.front, CredentialSide.FRONT);
            addValidatedString(this.back, CredentialSide.BACK);
            addValidatedString(this.qr, CredentialSide.QR);
        }
        return this.images;
    }
}
