/*
 * Holds a donor record read by Gson, covering identity, address, donation choices and a family
 * contact, plus up to three credential image strings. getImages turns those strings into
 * CredentialImg entries labelled "Donation" through addValidatedString. It builds the private list
 * on the first call that finds the list empty. consultingApi and error have no SerializedName, so
 * Gson maps them by field name. Only consultingApi is used in this class, where it is copied into
 * each image.
 */
package ar.gob.selrorel.models.incucai;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Donation implements Serializable {
    @SerializedName("donante")
    public boolean donante;

    @SerializedName("credencial")
    public String credential;

    @SerializedName("credencial_frente")
    public String credentialFront;

    @SerializedName("credencial_dorso")
    public String credentialBack;

    @SerializedName("credencial_qr")
    public String credentialQr;

    @SerializedName("nombre")
    public String name;

    @SerializedName("apellido")
    public String apellido;

    @SerializedName("tipo_documento")
    public String typeDocument;

    @SerializedName("nro_documento")
    public String documentNumber;

    @SerializedName("fecha_nacimiento")
    public String dateBirth;

    @SerializedName("sexo")
    public String gender;

    @SerializedName("fecha_modificacion")
    public String dateModification;

    @SerializedName("id_tipo_documento")
    public String idDocument;

    @SerializedName("fecha_registro")
    public String dateRegister;

    @SerializedName("id_estado_civil")
    public String civilState;

    @SerializedName("id_situacion_donante")
    public String idDonantSituation;

    @SerializedName("situacion_donante")
    public String donantSituation;

    @SerializedName("calle")
    public String street;

    @SerializedName("numero")
    public String streetNumber;

    @SerializedName("id_partido")
    public String distric;

    @SerializedName("id_localidad")
    public String locality;

    @SerializedName("piso")
    public String floor;

    @SerializedName("id_proposito")
    public String idProposite;

    /**
     * Starts as an empty list, so it is not null when the JSON leaves out "dona".
     */
    @SerializedName("dona")
    public List<Integer> donor = new ArrayList<>();

    @SerializedName("id_provincia")
    public String idProvince;

    @SerializedName("departamento")
    public String flat;

    @SerializedName("telefono")
    public String phone;

    @SerializedName("mail")
    public String mail;

    public Long consultingApi = 0l;
    public boolean error = false;
    private List<CredentialImg> images = new ArrayList<CredentialImg>();

    // PRIVATE
    private void addValidatedString(String str, CredentialSide side) {
        // Images whose string fails StringUtils.isValid are skipped, so the order front, back, QR
        // holds but some entries may be missing.
        if (StringUtils.isValid(str)) {
            CredentialImg i = new CredentialImg(str, "Donation", side, consultingApi);
            images.add(i);
        }
    }

    /**
     * Valid full list stored images
     *
     * @return full list Valid Image credentials
     */
    public List<CredentialImg> getImages() {
        // The consultingApi value is read when the list is first filled, so setting it after that
        // does not change the stored images. If all three strings are invalid, the list stays
        // empty and the next call tries again.
        if (images.size() == 0) {

            addValidatedString(credentialFront, CredentialSide.FRONT);
            addValidatedString(credentialBack, CredentialSide.BACK);
            addValidatedString(credentialQr, CredentialSide.QR);

        }
        // Returns the backing list, not a copy, so callers share its contents.
        return images;
    }

    /**
     * The family-contact fields come after the methods, but Gson maps them like any other field.
     */
    @SerializedName("nombre_apellido_familiar")
    public String nameLastNameFamiliar;

    @SerializedName("vinculo")
    public String relation;

    @SerializedName("mail_familiar")
    public String familiarMail;

    @SerializedName("telefono_familiar")
    public String familiarPhoneNumber;
}
