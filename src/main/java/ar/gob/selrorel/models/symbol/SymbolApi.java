/*
 * Request body holding one document number, which Gson writes under the JSON key dni.
 */
package ar.gob.selrorel.models.symbol;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SymbolApi implements Serializable {
    @SerializedName("dni")
    public String dni;

    public SymbolApi(String dni) {
        this.dni = dni;
    }
}
