/*
 * Collects the answers of a certificate-requirements questionnaire as a province, a locality,
 * helper strings and many boolean flags, and turns them into two outbound forms. getMetadata
 * builds a JSON object string and toString builds a query string beginning with ?. Both read the
 * same province, locality and boolean fields. The reset methods set groups of flags back to false:
 * setDefault clears every flag plus isOlderHelper, while each narrower method clears one group.
 * Gson fills fields by their annotated key, so a key can differ from its field name, as
 * tramite_solicitud does for primeraVez.
 */
package ar.gob.selrorel.models.minhealth;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CudRequirement implements Serializable {

    @SerializedName("provincia")
    public String provincia;

    @SerializedName("localidad")
    public String localidad;

    @SerializedName("isOlderHelper")
    public String isOlderHelper;

    @SerializedName("medicalCoverage")
    public String medicalCoverage;

    /**
     * Each tramite_ key fills a differently named boolean; the same keys reappear in getMetadata
     * and toString.
     */
    @SerializedName("tramite_solicitud")
    public boolean primeraVez;

    @SerializedName("tramite_renovacion")
    public boolean renovacion;

    @SerializedName("tramite_perdida_certi")
    public boolean perdidaDelCertificado;

    @SerializedName("tramite_agravamiento")
    public boolean agravamiento;

    @SerializedName("tramite_fallecimiento")
    public boolean fallecimiento;

    @SerializedName("tramite_voluntaria")
    public boolean bajaVoluntaria;

    @SerializedName("tramite_cambio_adopcion")
    public boolean cambioIdentidadAdopcion;

    @SerializedName("tramite_cambio_genero")
    public boolean cambioIdentidadGenero;

    @SerializedName("edad")
    public boolean edad;

    @SerializedName("mayor_firma")
    public boolean firmaPorSiMisma;

    @SerializedName("mayor_apoyo")
    public boolean firmaConOtraPersona;

    @SerializedName("mayor_curatela")
    public boolean curatela;

    @SerializedName("tutor")
    public boolean tutor;

    @SerializedName("tutorStatus")
    public String tutorStatus;

    @SerializedName("obra_social")
    public boolean obraSocial;

    @SerializedName("prepaga")
    public boolean coberturaPrepaga;

    @SerializedName("atencion")
    public boolean atencionPublica;

    @SerializedName("salud")
    public boolean incluirSalud;

    @SerializedName("pami")
    public boolean pami;

    @SerializedName("intelectual_mental")
    public boolean intelectualMental;

    @SerializedName("visual")
    public boolean visual;

    @SerializedName("motor")
    public boolean motor;

    @SerializedName("auditivo")
    public boolean auditivo;

    @SerializedName("respiratorio")
    public boolean respiratorio;

    @SerializedName("cardiovascular")
    public boolean cardiovascular;

    @SerializedName("renal")
    public boolean renal;

    @SerializedName("digestivo_hepatico")
    public boolean digestivoHepatico;

    @SerializedName("signHelper")
    public String signHelper;

    /**
     * Filled from the issueHelper key rather than issues; both lists start empty, so a newly
     * constructed object can be added to without a null check.
     */
    @SerializedName("issueHelper")
    public List<String> issues = new ArrayList<>();

    @SerializedName("healthIssuesList")
    public List<String> healthIssuesList = new ArrayList<>();

    @SerializedName("procedure")
    public String procedure;

    /**
     * Starts at 0 and is read from the position key; none of the methods here use it.
     */
    @SerializedName("position")
    public int position = 0;

    /**
     * Has no annotation, so Gson uses the field name consultingApi; it starts at 0 and no reset
     * method touches it.
     */
    public Long consultingApi = 0L;

    /**
     * Concatenates a JSON object by hand. provincia and localidad go between quotes as they are,
     * so a null becomes the quoted text null, and the booleans appear as true or false. Only the
     * provincia, localidad and boolean fields are written, not isOlderHelper, tutorStatus,
     * medicalCoverage, the lists or position. Two keys differ from the deserialization names:
     * coberturaPrepaga goes out as cobertura_prepaga and incluirSalud as incluir_salud.
     */
    public String getMetadata() {
        return "{" +
                "\"provincia\":" + "\"" + provincia + "\"," +
                "\"localidad\":" + "\"" + localidad + "\"," +
                "\"tramite_solicitud\":" + primeraVez + "," +
                "\"tramite_renovacion\":" + renovacion + "," +
                "\"tramite_perdida_certi\":" + perdidaDelCertificado + "," +
                "\"tramite_agravamiento\":" + agravamiento + "," +
                "\"tramite_fallecimiento\":" + fallecimiento + "," +
                "\"tramite_voluntaria\":" + bajaVoluntaria + "," +
                "\"tramite_cambio_adopcion\":" + cambioIdentidadAdopcion + "," +
                "\"tramite_cambio_genero\":" + cambioIdentidadGenero + "," +
                "\"mayor_firma\":" + firmaPorSiMisma + "," +
                "\"mayor_apoyo\":" + firmaConOtraPersona + "," +
                "\"edad\":" + edad + "," +
                "\"mayor_curatela\":" + curatela + "," +
                "\"tutor\":" + tutor + "," +
                "\"obra_social\":" + obraSocial + "," +
                "\"cobertura_prepaga\":" + coberturaPrepaga + "," +
                "\"atencion\":" + atencionPublica + "," +
                "\"incluir_salud\":" + incluirSalud + "," +
                "\"pami\":" + pami + "," +
                "\"intelectual_mental\":" + intelectualMental + "," +
                "\"visual\":" + visual + "," +
                "\"motor\":" + motor + "," +
                "\"auditivo\":" + auditivo + "," +
                "\"respiratorio\":" + respiratorio + "," +
                "\"cardiovascular\":" + cardiovascular + "," +
                "\"renal\":" + renal + "," +
                "\"digestivo_hepatico\":" + digestivoHepatico +
                "}";
    }

    /**
     * Sets isOlderHelper to null and every boolean flag to false, covering all four narrower
     * groups plus edad. provincia, localidad, the other helper strings, both lists, position and
     * consultingApi keep their values.
     */
    public void setDefault() {
        isOlderHelper = null;
        primeraVez = false;
        renovacion = false;
        perdidaDelCertificado = false;
        agravamiento = false;
        fallecimiento = false;
        bajaVoluntaria = false;
        cambioIdentidadAdopcion = false;
        cambioIdentidadGenero = false;
        edad = false;
        curatela = false;
        firmaPorSiMisma = false;
        firmaConOtraPersona = false;
        tutor = false;
        obraSocial = false;
        coberturaPrepaga = false;
        atencionPublica = false;
        incluirSalud = false;
        pami = false;
        intelectualMental = false;
        visual = false;
        motor = false;
        auditivo = false;
        respiratorio = false;
        cardiovascular = false;
        renal = false;
        digestivoHepatico = false;
    }

    /**
     * Clears only the eight tramite flags, leaving the other answers as chosen.
     */
    public void setProceduresDefault() {
        primeraVez = false;
        renovacion = false;
        perdidaDelCertificado = false;
        agravamiento = false;
        fallecimiento = false;
        bajaVoluntaria = false;
        cambioIdentidadAdopcion = false;
        cambioIdentidadGenero = false;
    }

    /**
     * Clears the four signature, guardianship and tutor flags; edad is outside this group and
     * keeps its value.
     */
    public void setAgeConditionsDefault() {
        curatela = false;
        firmaPorSiMisma = false;
        firmaConOtraPersona = false;
        tutor = false;
    }

    /**
     * Clears the five coverage flags; the medicalCoverage string is left unchanged.
     */
    public void setMedicalCoverageDefault() {
        obraSocial = false;
        coberturaPrepaga = false;
        atencionPublica = false;
        incluirSalud = false;
        pami = false;
    }

    /**
     * Clears the eight condition flags; issues and healthIssuesList keep their entries.
     */
    public void setMedicalIssuesDefault() {
        intelectualMental = false;
        visual = false;
        motor = false;
        auditivo = false;
        respiratorio = false;
        cardiovascular = false;
        renal = false;
        digestivoHepatico = false;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a query string that starts with ? and joins key=value pairs with &. It uses the
        // same flags as getMetadata but with the deserialization keys prepaga and salud. Values
        // are appended as they are, with no encoding, so a null locality appears as null. Example:
        // provincia X, localidad Y and all flags false give
        // ?provincia=X&localidad=Y&tramite_solicitud=false, followed by the remaining pairs.
        String result = "";

        result += "?provincia=" + provincia;
        result += "&localidad=" + localidad;
        result += "&tramite_solicitud=" + primeraVez;
        result += "&tramite_renovacion=" + renovacion;
        result += "&tramite_perdida_certi=" + perdidaDelCertificado;
        result += "&tramite_agravamiento=" + agravamiento;
        result += "&tramite_fallecimiento=" + fallecimiento;
        result += "&tramite_voluntaria=" + bajaVoluntaria;
        result += "&tramite_cambio_adopcion=" + cambioIdentidadAdopcion;
        result += "&tramite_cambio_genero=" + cambioIdentidadGenero;
        result += "&edad=" + edad;
        result += "&mayor_firma=" + firmaPorSiMisma;
        result += "&mayor_apoyo=" + firmaConOtraPersona;
        result += "&mayor_curatela=" + curatela;
        result += "&tutor=" + tutor;
        result += "&obra_social=" + obraSocial;
        result += "&prepaga=" + coberturaPrepaga;
        result += "&atencion=" + atencionPublica;
        result += "&salud=" + incluirSalud;
        result += "&pami=" + pami;
        result += "&intelectual_mental=" + intelectualMental;
        result += "&visual=" + visual;
        result += "&motor=" + motor;
        result += "&auditivo=" + auditivo;
        result += "&respiratorio=" + respiratorio;
        result += "&cardiovascular=" + cardiovascular;
        result += "&renal=" + renal;
        result += "&digestivo_hepatico=" + digestivoHepatico;

        return result;
    }

}
