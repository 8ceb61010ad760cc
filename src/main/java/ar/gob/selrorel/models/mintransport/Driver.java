/*
 * Gson model of a driving licence together with the images that show it. Many fields accept either
 * of two JSON keys through alternate names, so one class reads both payload shapes. getImages
 * builds the image list lazily from the front, back and QR strings and stamps each entry with the
 * current consultingApi value. Other getters turn raw fields into display text.
 */
package ar.gob.selrorel.models.mintransport;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Driver implements Serializable {

    @SerializedName("frente")
    public String userFrontImg;

    @SerializedName("dorso")
    public String userBackImg;

    @SerializedName("qr")
    public String userQRimg;

    @SerializedName("exp")
    public String exp;

    @SerializedName("sub")
    public String sub;

    @SerializedName("iat")
    public String iat;

    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("userMessage")
    public String userMessage;

    /**
     * Gson fills this from numeroDocumento or from document_number, whichever key the JSON has.
     */
    @SerializedName(value = "numeroDocumento", alternate = {"document_number"})
    public String documentNumber;

    @SerializedName(value = "tipoDocumento", alternate = {"document_type"})
    public String documentType;

    @SerializedName("cuil")
    public String cuil;

    @SerializedName("nacionalidad")
    public String nationality;

    @SerializedName(value = "nombre", alternate = {"first_name"})
    public String firstName;

    @SerializedName(value = "apellido", alternate = {"last_name"})
    public String lastName;

    @SerializedName(value = "sexo", alternate = {"gender"})
    public String gender;

    @SerializedName("donante")
    public boolean isOrganDonor;

    @SerializedName("fechaNacimiento")
    public String birthdate;

    @SerializedName("fechaEmision")
    public String emissionDate;

    @SerializedName(value = "fechaVencimiento", alternate = {"expiration_date"})
    public String expirationDate;

    @SerializedName(value = "localidad", alternate = {"province"})
    public String province;

    @SerializedName("principiante")
    public boolean isBegginerDriver;

    @SerializedName(value = "lugarEmision", alternate = {"emission_center"})
    public String emissionCenter;

    @SerializedName("fechaRetencion")
    public String retentionDate;

    @SerializedName("retenida")
    public boolean isRetained;

    @SerializedName(value = "observaciones", alternate = {"moreInfo"})
    public String moreInfo;

    /**
     * Raw class codes; read them through getClasses to get an empty string instead of null.
     */
    @SerializedName(value = "clasesCodigos", alternate = {"classes"})
    public String classes;

    @SerializedName("calle")
    public String addressName;

    @SerializedName("tipoFactorSanguineo")
    public String bloodType;

    @SerializedName("escudo")
    public String shield;

    @SerializedName("firma")
    public String sign;

    @SerializedName("foto")
    public String picture;

    @SerializedName("observacionesEnLicencia")
    public String licenseObservations;

    @SerializedName("valid_from")
    public String validFrom;

    @SerializedName("licence_category")
    public String licenseCategory;

    @SerializedName("national_licence")
    public String nationalLicense;

    @SerializedName("inhabilitada")
    public boolean isDisabled;

    @SerializedName("altura")
    public String addressNumber;

    @SerializedName("piso")
    public String floor;

    @SerializedName("departamento")
    public String apartment;

    @SerializedName("codigoPostal")
    public String postalCode;

    @SerializedName("barrio")
    public String neighbourhood;

    @SerializedName("idTramite")
    public String idTransact;

    @SerializedName("responsableCEL")
    public String CELResponsable;

    @SerializedName("firmaResponsableCEL")
    public String responsableCELsign;

    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public String id;

    @SerializedName("estado")
    public String state;

    /**
     * Copied into each CredentialImg when getImages first builds the list; changing it afterwards
     * does not update images already created.
     */
    public Long consultingApi = (long) 0;

    public int level = 0;

    public List<CredentialImg> images = new ArrayList<>();

    /**
     * Returns classes when StringUtils.hasText accepts it and an empty string otherwise, so
     * callers never get null.
     */
    public String getClasses() {
        if (StringUtils.hasText(classes))
            return classes;

        return "";
    }

    /**
     * A null or empty status, or exactly 200, means valid; 404 or any other text means not valid.
     */
    public boolean isValidLicense() {
    	return ((StringUtils.isEmpty(status) || (StringUtils.isNotEmpty(status) && status.equals("200"))));
    }

    /**
     * Joins first and last name with a space; a missing part prints as null, which is how
     * String.format renders null.
     */
    public String getName() {
        return String.format("%s %s", firstName, lastName);
    }

    /**
     * Asks DateUtils to convert the timestamp pattern into day/month/year, so the field itself
     * keeps its original form.
     */
    public String getExpirationDate() {
        return DateUtils.formatDate(expirationDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
    }

    /**
     * Skips empty image strings, so the list holds only the sides that were sent; each image is
     * labelled with the licence title and its side.
     */
    private void addValidatedString(String image , CredentialSide side){
        if (StringUtils.isNotEmpty(image)) {
            CredentialImg img = new CredentialImg(image, "Licencia Nacional de Conducir", side, consultingApi);
            images.add(img);
        }
    }

    /**
     * Builds the list once, in front, back, QR order, and returns the same list afterwards. If all
     * three strings are empty, the list stays empty and the build runs again on the next call.
     */
    public List<CredentialImg> getImages () {
        if (images.size() == 0) {
            addValidatedString(userFrontImg, CredentialSide.FRONT);
            addValidatedString(userBackImg, CredentialSide.BACK);
            addValidatedString(userQRimg, CredentialSide.QR);
        }
        return images;
    }


}
