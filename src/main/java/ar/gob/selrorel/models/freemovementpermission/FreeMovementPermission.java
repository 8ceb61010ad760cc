/*
 * Holds a Gson-mapped free movement permission for one person and vehicle, with an expiration date
 * and a QR string. getImages turns the QR into a CredentialImg the first time it finds the list
 * empty. getConsultingApi does not return the field; it derives milliseconds from the expiration
 * date.
 */
package ar.gob.selrorel.models.freemovementpermission;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeMovementPermission implements Serializable {

    @SerializedName("apellido")
    public String surname;
    @SerializedName("nombre")
    public String name;
    @SerializedName("sexo")
    public String genre;
    @SerializedName("documento")
    public String dni;
    @SerializedName("patente")
    public String patentNumber;
    @SerializedName("tipo_actividad")
    public String typeActivity;
    @SerializedName("vencimiento")
    public String expiration;
    @SerializedName("qr")
    public String qr;
    public Long consultingApi = 0L;

    /**
     * Initialized here rather than by Gson, and filled only by addValidatedString.
     */
    private List<CredentialImg> images = new ArrayList<>();

    /**
     * Adds an image only when StringUtils.isValid accepts the data. It passes the consultingApi
     * field, not the getter, so the image gets the field's value, 0 unless set.
     */
    private void addValidatedString(String data, CredentialSide credentialSide) {
        if (StringUtils.isValid(data)){
            CredentialImg credentialImg = new CredentialImg(data,
                    "FreeMovementPermission", credentialSide, consultingApi);
            images.add(credentialImg);
        }
    }

    /**
     * Converts expiration with DateUtils.toDate and then to milliseconds. When expiration is null
     * it returns 0, and it never writes the field.
     */
    public Long getConsultingApi(){
        if (expiration != null) {
            return DateUtils.toMillis(DateUtils.toDate(expiration));
        }

        return 0L;
    }

    /**
     * The QR is added only while the list is empty, so repeated calls don't duplicate it. If qr is
     * invalid, the list stays empty and is checked again on the next call. The internal list
     * itself is returned.
     */
    public List<CredentialImg> getImages() {
        if (images.size() == 0) {
            addValidatedString(qr, CredentialSide.QR);
        }

        return images;
    }
}
