/*
 * Carries one vaccine dose record: the vaccine, scheme and dose order applied, when and with which
 * lot, plus origin and registration details. Each field is mapped from the JSON key in its
 * annotation.
 */
package ar.gob.selrorel.models.minhealth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dosis implements Serializable {

    @SerializedName("idSniAplicacion")
    public String idSniAplicacion;

    /**
     * idSniVacuna and idSniAplicacionCondicion are ints, so they hold 0 rather than null when
     * never set.
     */
    @SerializedName("idSniVacuna")
    public int idSniVacuna;

    @SerializedName("sniVacunaNombre")
    public String sniVacunaNombre;

    @SerializedName("idSniAplicacionCondicion")
    public int idSniAplicacionCondicion;

    @SerializedName("sniVacunaEsquemaNombre")
    public String sniVacunaEsquemaNombre;

    @SerializedName("sniDosisOrden")
    public String sniDosisOrden;

    @SerializedName("sniDosisNombre")
    public String sniDosisNombre;

    @SerializedName("fechaAplicacion")
    public String fechaAplicacion;

    @SerializedName("lote")
    public String lote;

    @SerializedName("idSniVacunaEsquema")
    public String idSniVacunaEsquema;

    @SerializedName("origenCodigo")
    public String origenCodigo;

    @SerializedName("origenNombre")
    public String origenNombre;

    @SerializedName("origenLocalidad")
    public String origenLocalidad;

    @SerializedName("origenProvincia")
    public String origenProvincia;

    @SerializedName("origenDepartamento")
    public String origenDepartamento;

    @SerializedName("fechaRegistro")
    public String fechaRegistro;

    @SerializedName("sniAplicacionCondicionNombre")
    public String sniAplicacionCondicionNombre;

    @SerializedName("sniTipoExcepcionNombre")
    public String sniTipoExcepcionNombre;

    /**
     * Sets nine of the eighteen fields: the identification, scheme, dose, date and lot values.
     * idSniVacunaEsquema, the five origin fields, fechaRegistro and the two condition and
     * exception names stay null on instances built here.
     */
    public Dosis(
            String idSniAplicacion,
            int idSniVacuna,
            String sniVacunaNombre,
            int idSniAplicacionCondicion,
            String sniVacunaEsquemaNombre,
            String sniDosisOrden,
            String sniDosisNombre,
            String fechaAplicacion,
            String lote
    ) {

        this.idSniAplicacion = idSniAplicacion;
        this.idSniVacuna = idSniVacuna;
        this.sniVacunaNombre = sniVacunaNombre;
        this.idSniAplicacionCondicion = idSniAplicacionCondicion;
        this.sniVacunaEsquemaNombre = sniVacunaEsquemaNombre;
        this.sniDosisOrden = sniDosisOrden;
        this.sniDosisNombre = sniDosisNombre;
        this.fechaAplicacion = fechaAplicacion;
        this.lote = lote;
    }
}
