/*
 * Same lazy conversion as the CMA images, for license images: front, back and qr become
 * CredentialImg entries tagged "Aeronáutica", skipping strings StringUtils.isValid rejects.
 */
package ar.gob.selrorel.models.aeronautics;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AeronauticsImg implements Serializable {

    @SerializedName("frente")
    public String front;
    @SerializedName("dorso")
    public String back;
    @SerializedName("qr")
    public String qr;
    public Long consultingApi;
    public List<CredentialImg> images;

    public AeronauticsImg() {
        this.consultingApi = 0L;
        this.images = new ArrayList<>();
    }

    private void addValidatedString(String valirField, CredentialSide side ) {
        if(StringUtils.isValid(valirField)) {
            CredentialImg img = new CredentialImg(valirField, "Aeronáutica", side, consultingApi);
            this.images.add(img);
        }
    }

    /**
     * Fills the list once, front then back then qr, while it is empty; consultingApi is copied
     * into each entry then, so later changes to it are not reflected. With every field invalid the
     * list stays empty and each call retries.
     */
    public List<CredentialImg> getImages() {
        if (this.images.size()==0) {
            addValidatedString(this.front, CredentialSide.FRONT);
            addValidatedString(this.back, CredentialSide.BACK);
            addValidatedString(this.qr, CredentialSide.QR);
        }
        return this.images;
    }
}
