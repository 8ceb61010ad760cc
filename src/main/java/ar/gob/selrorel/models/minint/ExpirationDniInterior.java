/*
 * Gson envelope for the expiration lookup: error flag, error number and message, plus the
 * ExpirationDni payload under the respuesta key.
 */
package ar.gob.selrorel.models.minint;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpirationDniInterior implements Serializable {
    @SerializedName("ErrorString")
    public String errorMessage;

    @SerializedName("Error")
    public Boolean error = false;

    @SerializedName("ErrorNro")
    public Integer errorNro;

    @SerializedName("respuesta")
    public ExpirationDni response;
}
