/*
 * Transaction status of the labour query with id, numeric code and description; codigo is Integer,
 * so it reads null when absent.
 */
package ar.gob.selrorel.models.afip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EstadoTransaccion implements Serializable {

    @SerializedName("Id")
    public String id;
    @SerializedName("Codigo")
    public Integer codigo;
    @SerializedName("Descripcion")
    public String descripcion;

    public EstadoTransaccion() {
    }
}
