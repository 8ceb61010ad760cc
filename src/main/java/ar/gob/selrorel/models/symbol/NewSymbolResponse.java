/*
 * Reply read by Gson, mapping the JSON keys nci, vencimiento and mensaje onto same-named fields,
 * with nci as a primitive long.
 */
package ar.gob.selrorel.models.symbol;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewSymbolResponse implements Serializable {
    @SerializedName("nci")
    public long nci;
    @SerializedName("vencimiento")
    public String vencimiento;
    @SerializedName("mensaje")
    public String mensaje;
}
