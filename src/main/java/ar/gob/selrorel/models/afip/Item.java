/*
 * One employer entry of a contribution list: cuit, business name, workplace, category, start date,
 * contract type, weekly hours and latest payment and declaration, all kept as strings. Each of the
 * three status values comes twice, as a plain string and as a color/nombre/id object.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("AseguradoraDeRiesgosDelTrabajo")
    public String aseguradoraDeRiesgosDelTrabajo;
    public String RazonSocial;
    @SerializedName("Cuit")
    public String cuit;
    @SerializedName("EstadoAportesObraSocial")
    public String estadoAportesObraSocial;
    @SerializedName("EstadoAportesSeguridadSocial")
    public String estadoAportesSeguridadSocial;
    @SerializedName("EstadoContribucionesObraSocial")
    public String estadoContribucionesObraSocial;
    /**
     * Gson fills these objects from their own keys, apart from the matching estado strings above,
     * so one form can be present without the other.
     */
    @SerializedName("EstadoAportesObraSocialData")
    public EstadoAportesObraSocialData estadoAportesObraSocialData;
    @SerializedName("EstadoContribucionesObraSocialData")
    public EstadoContribucionesObraSocialData estadoContribucionesObraSocialData;
    @SerializedName("EstadoAportesSeguridadSocialData")
    public EstadoAportesSeguridadSocialData estadoAportesSeguridadSocialData;
    @SerializedName("ObraSocial")
    public String obraSocial;
    @SerializedName("DomicilioLaboral")
    public String domicilioLaboral;
    @SerializedName("CodigoDomicilioLaboral")
    public String codigoDomicilioLaboral;
    @SerializedName("CategoriaProfesional")
    public String categoriaProfesional;
    @SerializedName("FechaInicioRelacionLaboral")
    public String fechaInicioRelacionLaboral;
    @SerializedName("ModalidadContratacion")
    public String modalidadContratacion;
    @SerializedName("HorasSemanales")
    public String horasSemanales;
    @SerializedName("UltimoPagoRegistrado")
    public String ultimoPagoRegistrado;
    @SerializedName("UltimaVezQueFuisteDeclaradoPorEsteEmpleador")
    public String ultimaVezQueFuisteDeclaradoPorEsteEmpleador;
    /**
     * Unlike Datos.codigoMensaje this code is a String, so a numeric JSON value is read as text.
     */
    @SerializedName("CodigoMensaje")
    public String codigoMensaje;
    @SerializedName("Mensaje")
    public String mensaje;

    public Item() {

    }
}
