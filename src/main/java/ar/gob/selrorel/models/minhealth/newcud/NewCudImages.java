/*
 * Holds a certificate's front, back and QR image strings and turns them lazily into CredentialImg
 * objects. getImages fills the list on its first call and afterwards returns that same list.
 * consultingApi must therefore be set before the first call, because it is copied into each image
 * then.
 */
package ar.gob.selrorel.models.minhealth.newcud;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewCudImages implements Serializable {
    public Long consultingApi = 0L;

    @SerializedName("frente")
    public String front;
    @SerializedName("dorso")
    public String back;
    @SerializedName("qr")
    public String qr;

    public List<CredentialImg> images = new ArrayList<>();

    /**
     * Adds nothing when StringUtils.isValid rejects the string, so the list ends up with zero to
     * three entries, in front, back, QR order.
     */
    private void addValidatedString(final String string, final CredentialSide credentialSide){
        if(StringUtils.isValid(string)){
            CredentialImg credentialImg = new CredentialImg(string, "NewCud", credentialSide, this.consultingApi);
            images.add(credentialImg);
        }
    }

    public List<CredentialImg> getImages() {
        // If all three strings are rejected, the list stays empty and each later call checks them
        // again.
        if(images.size() == 0) {
            this.addValidatedString(this.front, CredentialSide.FRONT);
            this.addValidatedString(this.back, CredentialSide.BACK);
            this.addValidatedString(this.qr, CredentialSide.QR);
        }

        return images;
    }

}
