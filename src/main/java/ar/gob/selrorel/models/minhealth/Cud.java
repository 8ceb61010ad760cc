/*
 * Holds a certificate's base64 images and expiry as deserialized by Gson, and lazily builds a
 * CredentialImg list from those images. The list is transient, so it is neither serialized by Gson
 * nor kept by Java serialization, and it is rebuilt on the first getImages call after
 * deserialization.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

/**
 * The user's disability certificate (CUD): its four images, front, back, QR and the form.
 */
public class Cud implements Serializable {
    /**
     * Passed into each CredentialImg built here; 0 unless it is set before getImages first runs.
     */
    public Long consultingApi = 0L;

    @SerializedName("credencialFrente64")
    public String front;
    @SerializedName("credencialDorso64")
    public String back;
    @SerializedName("qr64")
    public String qr;
    @SerializedName("formulario64")
    public String form;
    @SerializedName("fechaVencimiento")
    public String expiration;

    /**
     * Null until getImages first runs, and null again after deserialization because it is
     * transient.
     */
    private transient List<CredentialImg> images;

    private void addValidatedString(List<CredentialImg> list, String image, CredentialSide side) {
        if (StringUtils.isValid(image)) {
            // Each image is tagged with the literal "Cud" and with the given side.
            list.add(new CredentialImg(image, "Cud", side, consultingApi));
        }
    }

    /**
     * Front, back, QR and form, skipping the ones the service did not send.
     */
    public List<CredentialImg> getImages() {
        // The list is built once, so changes to front, back, qr or form made after the first call
        // do not show in it.
        if (images == null) {
            images = new ArrayList<>();
            addValidatedString(images, front, CredentialSide.FRONT);
            addValidatedString(images, back, CredentialSide.BACK);
            addValidatedString(images, qr, CredentialSide.QR);
            // The form is also tagged FRONT; for example, if back is "null" the list holds front,
            // QR and form, three items.
            addValidatedString(images, form, CredentialSide.FRONT);
        }
        return images;
    }
}
