/*
 * Models a parsed COVID vaccination card: the card holds the person, a front image, a QR image,
 * the vaccination scheme and a list of applications, each with its own back image. getImages
 * flattens the front image and every application's back image into CredentialImg entries labelled
 * Covid.
 */
package ar.gob.selrorel.models.minhealth.covid;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CovidCredential implements Serializable{
    @SerializedName("carnet")
    public Carnet carnet;

    /**
     * Copied into every CredentialImg that is built, so set it before the first getImages call.
     */
    public Long consultingApi = 0L;
    public boolean error = false;

    private List<CredentialImg> images = new ArrayList<>();

    /**
     * Skips URLs that StringUtils.isValid rejects, so a missing image leaves no gap.
     */
    private void addValidatedString(String url, CredentialSide side) {
        if (StringUtils.isValid(url)) {
            CredentialImg credentialImg = new CredentialImg(url, "Covid", side, this.consultingApi);
            images.add(credentialImg);
        }
    }

    public List<CredentialImg> getImages() {
        // Builds only once, while the list is empty, and needs carnet and its applications list to
        // be non-null; the QR field is not added. A valid front plus two applications, only one
        // with a valid imgDorso, gives FRONT then BACK.
        if (images.size() == 0) {
            addValidatedString(carnet.imgFrente, CredentialSide.FRONT);
            for (int i = 0; i < carnet.applications.size(); i++) {
                addValidatedString(carnet.applications.get(i).imgDorso, CredentialSide.BACK);
            }
        }
        return images;
    }

    public class Carnet implements Serializable {

        @SerializedName("persona")
        public Person person;

        @SerializedName("imgQrValidador")
        public String qr;

        @SerializedName("imgFrente")
        public String imgFrente;

        @SerializedName("aplicaciones")
        public List<ApplicationCovid> applications = new ArrayList<>();

        @SerializedName("esquemaVacunacion")
        public String esquemaVacunacion;
    }

    public class ApplicationCovid implements Serializable {

        @SerializedName("fechaAplicacion")
        public String fechaAplicacion;

        @SerializedName("vacunaNombre")
        public String vacunaNombre;

        @SerializedName("lote")
        public String lote;

        @SerializedName("lugarAplicacion")
        public String lugarAplicacion;

        @SerializedName("imgDorso")
        public String imgDorso;

        @SerializedName("dosis")
        public String dosis;

    }

}
