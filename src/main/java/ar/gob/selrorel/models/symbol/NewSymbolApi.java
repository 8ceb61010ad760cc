/*
 * Request body carrying a person's identity data and a vehicle plate, all as strings except the
 * personal flag. The constructor sets every field except consultingApi, which starts at 0.
 */
package ar.gob.selrorel.models.symbol;

import java.io.Serializable;

public class NewSymbolApi implements Serializable {
    public Boolean personal;
    public String tipo_documento;
    public String numero_documento_solicitante;
    public String numero_documento; //			String	Número de documento
    public String nombres;
    public String apellido;
    public String sexo;
    public String fecha_nacimiento;
    public String numero_cud;
    public String patente;
    /**
     * Left out of the constructor, so a caller that needs a value other than 0 must assign it
     * after construction.
     */
    public Long consultingApi = 0L;

    public NewSymbolApi(Boolean personal, String tipo_documento, String numero_documento_solicitante,
                             String numero_documento, String nombres, String apellido,
                             String sexo, String fecha_nacimiento, String numero_cud,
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
