/*
 * Beneficiary and credential record read by Gson, which also builds image lists on demand.
 * getImages and getCredential each fill their list only while it is empty. Each wraps the
 * credencial string, plus qr for images, in a CredentialImg tagged with the current consultingApi,
 * and later calls return that same list.
 */
package ar.gob.selrorel.models.symbol;

import ar.gob.selrorel.helpers.DateUtils;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Symbol implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("apellido")
    public String apellido;
    @SerializedName("tipo_doc")
    public String tipo_doc;
    @SerializedName("doc")
    public long doc;
    @SerializedName("cud")
    public long cud;
    @SerializedName("expira_en")
    public String expira_en;
    @SerializedName("impreso_en")
    public String impreso_en;
    @SerializedName("patente")
    public String patente;
    @SerializedName("patenteFechaVencimiento")
    public String patenteFechaVencimiento;
    @SerializedName("credencial")
    public String credencial;
    @SerializedName("credencial_pdf")
    public String credencial_pdf;
    @SerializedName("qr")
    public String qr;
    public long nci;
    public int validity;
    /**
     * Copied into each CredentialImg when a list is filled, so it must be set before the first
     * getImages or getCredential call to take effect.
     */
    public Long consultingApi = 0L;
    public List<CredentialImg> images = new ArrayList<>();
    public List<CredentialImg> credential = new ArrayList<>();

    public Symbol() {};

    /**
     * Strings that StringUtils.isNotEmpty rejects add nothing, so the list can stay empty and be
     * rebuilt on a later call.
     */
    private void addCredentialString(final String img) {
        if (StringUtils.isNotEmpty(img)) {
            CredentialImg validatedSoliciting = new CredentialImg(img, this.consultingApi);
            credential.add(validatedSoliciting);
        }
    }

    private void addValidatedString(final String img) {
        if (StringUtils.isNotEmpty(img)) {
            CredentialImg validatedSoliciting = new CredentialImg(img, this.consultingApi);
            images.add(validatedSoliciting);
        }
    }

    public List<CredentialImg> getCredential() {
        if (credential.size() == 0) {
            addCredentialString(this.credencial);
        }
        return credential;
    }

    /**
     * Reformats the plate expiry from a year-first pattern to a day-first one with a 24-hour
     * clock, through DateUtils.formatDate.
     */
    public String getFechaVencimientoPatente() {
        return DateUtils.formatDate(patenteFechaVencimiento, "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy HH:mm:ss");
    }

    /**
     * With both credencial and qr set, the first call yields two entries, credencial then qr; if
     * neither passes the check, the list stays empty and the next call tries again.
     */
    public List<CredentialImg> getImages() {
        if (images.size() == 0) {
            addValidatedString(this.credencial);
            addValidatedString(this.qr);
        }
        return images;
    }
}
