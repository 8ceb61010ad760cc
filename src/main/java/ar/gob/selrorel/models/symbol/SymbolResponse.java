/*
 * Reply wrapping a Symbol under the key beneficiario, plus a message and a consultingApi value
 * that starts at 0.
 */
package ar.gob.selrorel.models.symbol;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymbolResponse implements Serializable {
    @SerializedName("beneficiario")
    public Symbol beneficiario;
    public String mensaje;
    public Long consultingApi = 0L;
}
