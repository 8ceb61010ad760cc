/*
 * Pairs the Datos block with the transaction status; consultingApi starts at 0 and keeps that
 * value if the JSON does not set it.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObtenerInformacionLaboralResult implements Serializable {

    @SerializedName("Datos")
    public Datos datos;
    @SerializedName("EstadoTransaccion")
    public EstadoTransaccion estadoTransaccion;
    public Long consultingApi;

    public ObtenerInformacionLaboralResult() {
        this.consultingApi = 0L;
    }
}
