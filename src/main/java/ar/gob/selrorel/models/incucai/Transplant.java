/*
 * Holds a transplant credential record read by Gson: a credential number, three image strings,
 * identity data and a validity period. getImages turns the image strings into CredentialImg
 * entries labelled "Transplant" through addValidatedString, building them only when first needed.
 * getName joins first and last name. getStatus returns fixed text and reads neither validity date.
 */
package ar.gob.selrorel.models.incucai;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Transplant implements Serializable {

    @SerializedName("nro_credencial")
    public String credentialNumber;

    @SerializedName("credencial_frente")
    public String credentialBegin;

    @SerializedName("credencial_dorso")
    public String credentialEnd;

    @SerializedName("credencial_qr")
    public String credentialQR;

    @SerializedName("nombre")
    public String firstName;

    @SerializedName("apellido")
    public String lastName;

    @SerializedName("tipo_documento")
    public String documentType;

    @SerializedName("nro_documento")
    public String documentNumber;

    @SerializedName("fecha_nacimiento")
    public String birthDate;

    @SerializedName("sexo")
    public String gender;

    @SerializedName("fecha_inicio_vigencia")
    public String emissionDate;

    @SerializedName("fecha_fin_vigencia")
    public String expirationDate;

    @SerializedName("id_tipo_documento")
    public String documentId;

    public Long consultingApi = 0l;

    private List<CredentialImg> images = new ArrayList<CredentialImg>();

    // PRIVATE
    private void addValidatedString(String str, CredentialSide side) {
        // Invalid strings are skipped, so a record with only a front image gives a one-entry list.
        if (StringUtils.isValid(str)) {
            CredentialImg i = new CredentialImg(str, "Transplant", side, consultingApi);
            images.add(i);
        }
    }

    /**
     * Valid full list stored images
     *
     * @return full list Valid Image credentials
     */
    public List<CredentialImg> getImages() {
        // The build runs only while the list is empty, in front, back, QR order, and uses the
        // consultingApi value of that moment. Later changes to consultingApi do not reach the
        // stored images.
        if (images.size() == 0) {

            addValidatedString(credentialBegin, CredentialSide.FRONT);
            addValidatedString(credentialEnd, CredentialSide.BACK);
            addValidatedString(credentialQR, CredentialSide.QR);

        }
        // Callers get the backing list itself, not a copy.
        return images;
    }

    public String getStatus() {
        return "Vigente";
    }

    public String getName() {
        // A null part prints as "null", so firstName "A" with no lastName gives "A null".
        return String.format("%s %s", firstName, lastName);
    }
}
