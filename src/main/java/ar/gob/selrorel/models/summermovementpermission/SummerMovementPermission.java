/*
 * Gson model of a movement permit. It carries certificate and destination ids, QR content, entry
 * and exit dates, vehicle details, destination place names and a person count. Its base64 QR
 * becomes a single CredentialImg the first time the images are requested, and it also holds a
 * local expanded flag that has no JSON name.
 */
package ar.gob.selrorel.models.summermovementpermission;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SummerMovementPermission implements Serializable {

    @SerializedName("id_certificado") public long idCertificate;
    @SerializedName("destino_id") public long idDestination;
    /**
     * Holds the raw contenido_para_qr value. It is never turned into an image; only qr_base64 is.
     */
    @SerializedName("contenido_para_qr") public String qrContent;
    @SerializedName("fecha_entrada") public String entryDate;
    @SerializedName("fecha_salida") public String exitDate;
    @SerializedName("destino_nombre") public String nameDestination;
    @SerializedName("vehiculo_tipo") public String vehicleType;
    @SerializedName("vehiculo_patente") public String carNumberPlate;
    @SerializedName("destino_provincia") public String provinceDestinity;
    @SerializedName("destino_municipio") public String municipalityDestinity;
    @SerializedName("destino_provincia_iso") public String isoProvinceDestination;
    @SerializedName("qr_base64") public String qr;
    @SerializedName("cant_personas") public long numberOfPersons;
    /**
     * Defaults to false and is read through isExpanded.
     */
    public boolean expanded = false;

    public Long consultingApi = 0L;

    /**
     * Private and starts empty; only getImages fills it.
     */
    private List<CredentialImg> images = new ArrayList<>();

    /**
     * Only a value that StringUtils accepts becomes an image, tagged SummerMovementPermission and
     * given the current consultingApi.
     */
    private void addValidatedString(String value, CredentialSide side) {
        if (StringUtils.isValidString(value)) {
            CredentialImg img = new CredentialImg(value, "SummerMovementPermission", side, consultingApi);
            images.add(img);
        }
    }

    public List<CredentialImg> getImages() {
        // Built once while the list is empty, with only the qr field feeding it. A later change to
        // qr or consultingApi is ignored. An invalid qr leaves the list empty, so every call
        // retries the build.
        if (images.size() == 0) {
            addValidatedString(qr, CredentialSide.QR);
        }
        return images;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
