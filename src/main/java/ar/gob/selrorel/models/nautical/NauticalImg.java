/*
 * Gson model for nautical credential images, mapped from the keys frente and qr. It turns the two
 * strings into CredentialImg entries tagged Nautica only when they are first asked for.
 */
package ar.gob.selrorel.models.nautical;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NauticalImg implements Serializable {
    @SerializedName("frente")
    public String front;
    @SerializedName("qr")
    public String qr;

    public Long consultingApi = 0L;
    public List<CredentialImg> images = new ArrayList<>();

    public NauticalImg() {

    }

    /**
     * Skips src when StringUtils.isValid rejects it, so the list can hold zero, one or two
     * entries.
     */
    private void addValidatedString(String src, CredentialSide side) {
        if (StringUtils.isValid(src)) {
            CredentialImg img = new CredentialImg(src, "Nautica", side, consultingApi);
            images.add(img);
        }
    }

    public List<CredentialImg> getImages() {
        // Fills the list only on a call that finds it empty, adding front before QR. consultingApi
        // is read at that moment, so a later change does not reach entries already built.
        if (images.size() == 0) {
            addValidatedString(front, CredentialSide.FRONT);
            addValidatedString(qr, CredentialSide.QR);
        }
        return images;
    }

}
