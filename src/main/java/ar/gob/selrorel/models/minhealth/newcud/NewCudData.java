/*
 * Holds one certificate entry from a results list: the holder's name and DNI, the CUD number,
 * emission and expiration dates, and extension details. It also carries the cud_pdf_64 string, the
 * nested front, back and QR images, and a QR URL.
 */
package ar.gob.selrorel.models.minhealth.newcud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewCudData implements Serializable {
    /**
     * Defaults to 0L. The nested NewCudImages keeps its own consultingApi, and that is the value
     * its CredentialImg objects receive.
     */
    public Long consultingApi = 0L;

    @SerializedName("nombre")
    public String name;
    @SerializedName("apellido")
    public String surname;
    @SerializedName("numero_dni")
    public String idNumber;
    @SerializedName("numero_cud")
    public String cudNumber;
    @SerializedName("fecha_emision")
    public String emissionDate;
    @SerializedName("fecha_vencimiento")
    public String expiration;
    @SerializedName("tiene_prorroga")
    public String hasExtension;
    @SerializedName("fecha_vencimiento_prorrogada")
    public String dateExtension;
    @SerializedName("observacion")
    public String extensionObservation;
    @SerializedName("cud_pdf_64")
    public String pdfImage;
    @SerializedName("imagenes")
    public NewCudImages images;
    @SerializedName("code_qr_url")
    public String codeQrUrl;
}
