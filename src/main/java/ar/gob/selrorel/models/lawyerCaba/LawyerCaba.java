/*
 * Gson-mapped record for one lawyer credential, with name, document data, sex, birth date, status
 * and expiration, plus front, back and QR image strings. getImages() turns each non-empty image
 * string into a CredentialImg carrying this issuer's text, the side and consultingApi, and keeps
 * them in images. status and expiration are carried along but not read here.
 */
package ar.gob.selrorel.models.lawyerCaba;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LawyerCaba implements Serializable {

    @SerializedName(value = "apellido")
    public String lastname;

    @SerializedName(value = "nombre")
    public String firstname;

    @SerializedName(value = "dato_del_documento_1")
    public String idData1;

    @SerializedName(value = "dato_del_documento_2")
    public String idData2;

    @SerializedName(value = "sexo")
    public String genre;

    @SerializedName(value = "nacimiento")
    public String birthDate;

    @SerializedName(value = "documento")
    public String idNumber;

    @SerializedName(value = "frente")
    public String frontCredential;

    @SerializedName(value = "dorso")
    public String backCredential;

    @SerializedName(value = "qr")
    public String qr;
    public Long consultingApi = 0L;

    @SerializedName(value = "estado")
    public String status;

    @SerializedName(value = "vencimiento")
    public String expiration;

    public List<CredentialImg> images = new ArrayList<CredentialImg>();

    private void addValidatedString(String imgStr, CredentialSide side) {
        if (StringUtils.isNotEmpty(imgStr)) {
            CredentialImg item = new CredentialImg(imgStr, "Colegio de Abogados - Ciudad de Buenos Aires", side, consultingApi);
            this.images.add(item);
        }
    }

    /**
     * The list is built only while images is empty, so later changes to consultingApi or to the
     * image strings do not reach items already built. With all three strings empty, nothing is
     * cached and the check repeats on each call. Items are added in the order front, back, QR.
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
