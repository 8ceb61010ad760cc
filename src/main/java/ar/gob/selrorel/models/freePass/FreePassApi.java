/*
 * Carries the applicant and vehicle data sent for a free pass request. The fields have no
 * SerializedName annotations, so Gson uses the field names as JSON keys and renaming a field
 * changes the key. The constructor fills every field except consultingApi, which stays 0.
 */
package ar.gob.selrorel.models.freePass;

import java.io.Serializable;

public class FreePassApi implements Serializable {
    public Boolean personal;
    public String tipo_documento;
    public String numero_documento_solicitante;
    public String numero_documento ;
    public String nombres;
    public String apellido;
    public String sexo;
    public String fecha_nacimiento;
    public String numero_cud;
    public String patente;
    public Long consultingApi = 0L;

    /**
     * Arguments follow the field order; personal is a Boolean wrapper, so null is accepted and
     * kept.
     */
    public FreePassApi(Boolean personal,
                       String tipo_documento,
                       String numero_documento_solicitante,
                       String numero_documento,
                       String nombres,
                       String apellido,
                       String sexo,
                       String fecha_nacimiento,
                       String numero_cud,
                       String patente) {

        this.personal = personal;
        this.tipo_documento = tipo_documento;
        this.numero_documento_solicitante = numero_documento_solicitante;
        this.numero_documento = numero_documento;
        this.nombres = nombres;
        this.apellido = apellido;
        this.sexo = sexo;
        this.fecha_nacimiento = fecha_nacimiento;
        this.numero_cud = numero_cud;
        this.patente = patente;

    }
}
