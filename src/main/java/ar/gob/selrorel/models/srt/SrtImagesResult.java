/*
 * Holds the front and QR image strings of an SRT policy. It turns them lazily into CredentialImg
 * objects tagged Srt and stamped with consultingApi.
 */
package ar.gob.selrorel.models.srt;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SrtImagesResult implements Serializable {

    @SerializedName("frente") public String frente;
    @SerializedName("qr") public String qr;
    @SerializedName("exp") public String expiration;
    public boolean error = false;
    public Long consultingApi = 0L;

    public List<CredentialImg> images = new ArrayList<>();

    /**
     * Adds an image only when StringUtils accepts the value, so a missing side gives no entry. The
     * image takes consultingApi as it is at that moment.
     */
    private void addValidatedString(String value, CredentialSide side) {
        if (StringUtils.isValidString(value)) {
            CredentialImg img = new CredentialImg(value, "Srt", side, consultingApi);
            images.add(img);
        }
    }

    public List<CredentialImg> getImages() {
        // The list is built only while it is empty, front first and then QR. Later changes to
        // frente, qr or consultingApi are therefore not seen. If neither string is valid, the list
        // stays empty and the build is retried on every call.
        if (images.size() == 0) {
            addValidatedString(frente, CredentialSide.FRONT);
            addValidatedString(qr, CredentialSide.QR);
        }
        return images;
    }

}
