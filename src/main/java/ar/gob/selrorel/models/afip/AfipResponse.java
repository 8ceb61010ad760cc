/*
 * Top-level Gson wrapper whose sole content is the "ObtenerInformacionLaboralResult" object; it
 * stays null if that key is absent.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AfipResponse implements Serializable {

    @SerializedName("ObtenerInformacionLaboralResult")
    public ObtenerInformacionLaboralResult obtenerInformacionLaboralResult;

    public AfipResponse() {

    }
}
