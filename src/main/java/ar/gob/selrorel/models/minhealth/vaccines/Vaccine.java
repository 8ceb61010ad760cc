/*
 * Gson-bound record of one vaccine application for a person, plus three unannotated fields for
 * client-side state. AplicacionesVacunasCiudadano groups these records by nombreGeneralVacuna and
 * orders them by fechaAplicacion.
 */
package ar.gob.selrorel.models.minhealth.vaccines;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vaccine implements Serializable
{
    @SerializedName("apellido")
    public String apellido;

    /**
     * Kept as text; the grouping code parses it with the pattern yyyy-MM-dd hh:mm:ss, so values in
     * another form compare as equal there.
     */
    @SerializedName("fechaAplicacion")
    public String fechaAplicacion;

    @SerializedName("fechaNacimiento")
    public String fechaNacimiento;

    @SerializedName("fechaRegistro")
    public String fechaRegistro;

    @SerializedName("idCMDBPersona")
    public long idCMDBPersona;

    @SerializedName("idSniAplicacion")
    public long idSniAplicacion;

    @SerializedName("idSniAplicacionCondicion")
    public long idSniAplicacionCondicion;

    @SerializedName("idSniVacuna")
    public long idSniVacuna;

    @SerializedName("idSniVacunaEsquema")
    public long idSniVacunaEsquema;

    @SerializedName("idTipoDoc")
    public long idTipoDoc;

    @SerializedName("lote")
    public String lote;

    @SerializedName("nombre")
    public String nombre;

    /**
     * Grouping key: records with equal values land in the same list using case-sensitive equals,
     * while the name list itself is ordered ignoring case.
     */
    @SerializedName("nombreGeneralVacuna")
    public String nombreGeneralVacuna;

    @SerializedName("nrodoc")
    public String nrodoc;

    @SerializedName("origenCodigo")
    public String origenCodigo;

    @SerializedName("origenDepartamento")
    public String origenDepartamento;

    @SerializedName("origenLocalidad")
    public String origenLocalidad;

    @SerializedName("origenNombre")
    public String origenNombre;

    @SerializedName("origenProvincia")
    public String origenProvincia;

    @SerializedName("sniAplicacionCondicionNombre")
    public String sniAplicacionCondicionNombre;

    @SerializedName("sniDosisNombre")
    public String sniDosisNombre;

    @SerializedName("sniDosisOrden")
    public String sniDosisOrden;

    @SerializedName("sniTipoExcepcionNombre")
    public String sniTipoExcepcionNombre;

    @SerializedName("sniVacunaEsquemaNombre")
    public String sniVacunaEsquemaNombre;

    @SerializedName("sniVacunaNombre")
    public String sniVacunaNombre;

    public Long consultingApi = (long) 0;
    public boolean error = false;
    /**
     * Expansion flag read and written through isExpanded and setExpanded; it defaults to false, so
     * every entry starts collapsed.
     */
    public boolean expanded = false;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
