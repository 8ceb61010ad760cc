/*
 * Models a parsed cannabis credential: a credential holding the person and a list of procedures
 * (tramites), each with front, back and QR image URLs. Tramite.getImages lazily turns those URLs
 * into CredentialImg entries tagged with the procedure's rol and its own consultingApi. Counters
 * sit at two levels, one on the outer object and one on each procedure.
 */
package ar.gob.selrorel.models.minhealth.cannabis;

import ar.gob.selrorel.helpers.CredentialSide;
import ar.gob.selrorel.helpers.StringUtils;
import ar.gob.selrorel.models.CredentialImg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CannabisNew implements Serializable{

    @SerializedName("credencial")
    public CredencialCannabisNew credencial;

    /**
     * Has no annotation, so Gson reads it from a consultingApi key; it is separate from the
     * per-procedure value stored under consultApi.
     */
    public Long consultingApi = 0L;

    public class CredencialCannabisNew implements Serializable{

        @SerializedName("tramites")
        public ArrayList<Tramite> tramites;

        @SerializedName("persona")
        public Persona persona;

    }

    public class Tramite implements Serializable{

        @SerializedName("fechaVencimiento")
        public String fechaVencimiento;

        @SerializedName("frente")
        public String frente;

        @SerializedName("dorso")
        public String dorso;

        @SerializedName("qr")
        public String qr;

        @SerializedName("cantidadPlantas")
        public int cantidadPlantas;

        @SerializedName("fechaInicioVigencia")
        public String fechaInicioVigencia;

        @SerializedName("fechaGeneracion")
        public String fechaGeneracion;

        @SerializedName("fechaFinVigencia")
        public String fechaFinVigencia;

        @SerializedName("numeroTramite")
        public String numeroTramite;

        @SerializedName("cantidadPacientes")
        public String cantidadPacientes;

        @SerializedName("autorizacionTransporte")
        public String autorizacionTransporte;

        @SerializedName("credencialPdf")
        public String credencialPdf;

        @SerializedName("rol")
        public String rol;

        /**
         * Has no annotation, so the JSON key is dni.
         */
        public String dni;

        @SerializedName("nombre")
        public String nombre;

        @SerializedName("apellido")
        public String apellido;

        @SerializedName("images")
        public List<CredentialImg> images = new ArrayList<>();

        /**
         * Copied into every CredentialImg that getImages builds, so set it before the first
         * getImages call.
         */
        @SerializedName("consultApi")
        public Long consultingApi = 0L;

        /**
         * Adds an image only when StringUtils.isValid accepts the URL; a rejected side is skipped,
         * so the list holds zero to three entries.
         */
        private void addValidatedString(String url, CredentialSide side) {
            if (StringUtils.isValid(url)) {
                CredentialImg credentialImg = new CredentialImg(url, rol, side, this.consultingApi);
                images.add(credentialImg);
            }
        }

        public List<CredentialImg> getImages() {
            // Covers a JSON images value of null overwriting the initialized list.
            if (images == null) {
                images = new ArrayList<>();
            }
            // Builds only while the list is empty, so later changes to frente, dorso or qr are not
            // picked up once any image exists. Order is front, back, QR: a valid frente and qr
            // with a rejected dorso give FRONT then QR.
            if (images.size() == 0) {
                addValidatedString(frente, CredentialSide.FRONT);
                addValidatedString(dorso, CredentialSide.BACK);
                addValidatedString(qr, CredentialSide.QR);
            }
            return images;
        }
    }

    public class Persona implements Serializable{

        @SerializedName("sexo")
        public String sexo;

        @SerializedName("nombreApellido")
        public String nombreApellido;

        @SerializedName("fechaNacimiento")
        public String fechaNacimiento;

        @SerializedName("nroDoc")
        public String nroDoc;
    }


}
