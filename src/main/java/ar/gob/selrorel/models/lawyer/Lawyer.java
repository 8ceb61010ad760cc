/*
 * Gson-mapped record for one lawyer credential with name, CUIT and up to three image strings:
 * front, back and QR. getImages() turns each non-empty string into a CredentialImg tagged with
 * fixed issuer text, its side and the current consultingApi value, and keeps them in images.
 */
package ar.gob.selrorel.models.lawyer;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Lawyer implements Serializable {
    @SerializedName(value = "apellido")
    public String lastname;

    @SerializedName(value = "nombre")
    public String firstname;

    @SerializedName(value = "cuit")
    public String cuit;

    @SerializedName(value = "credencialFrente")
    public String frontCredential;

    @SerializedName(value = "credencialDorso")
    public String backCredential;

    @SerializedName(value = "QR")
    public String qr;
    public Long consultingApi = 0L;

    public List<CredentialImg> images = new ArrayList<CredentialImg>();

    private void addValidatedString(String imgStr, CredentialSide side) {
        if (StringUtils.isNotEmpty(imgStr)) {
            CredentialImg item = new CredentialImg(imgStr, "Colegio de Abogados - Provincia de Buenos Aires", side, consultingApi);
            this.images.add(item);
        }
    }

    /**
     * The list is built only while images is empty, so the items keep the consultingApi value from
     * the first call that fills them. If all three strings are empty, the list stays empty and the
     * check runs again on every call. Items are added in the order front, back, QR.
     */
    public List<CredentialImg> getImages() {
        if (this.images.size() == 0) {
            addValidatedString(this.frontCredential, CredentialSide.FRONT);
            addValidatedString(this.backCredential, CredentialSide.BACK);
            addValidatedString(this.qr, CredentialSide.QR);
        }

        return this.images;
    }
}
