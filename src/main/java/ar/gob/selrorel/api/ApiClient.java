/*
 * A lazily created single instance builds the CUIL certificate request and holds the last DNI
 * expiry answer. Other code stores that answer with setLastResponse and reads it back later; this
 * class only holds it and never fetches it.
 */
package ar.gob.selrorel.api;

import android.net.Uri;

import com.android.volley.Response;

import ar.gob.selrorel.models.minint.ExpirationDniInterior;
import ar.gob.selrorel.rest.core.RestClient2;
import ar.gob.selrorel.rest.services.responses.CuilConstancyResponse;

/**
 * The ANSES CUIL certificate and the last DNI expiry answer.
 */
public class ApiClient {

    private static ApiClient instance;

    /**
     * Null until setLastResponse is first called; each call replaces the earlier value.
     */
    private ExpirationDniInterior lastResponse;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ExpirationDniInterior getLastResponse() {
        return lastResponse;
    }

    public void setLastResponse(ExpirationDniInterior response) {
        lastResponse = response;
    }

    public void getCuilConstancy(String lastName, String firstName, String birthdate, String dni, String documentType, String gender,
                                 Response.Listener<CuilConstancyResponse> listener, Response.ErrorListener errorListener) {
        // Uri.Builder encodes each value as it appends it, so a surname such as de la Cruz is sent
        // as de%20la%20Cruz and each parameter arrives whole.
        String path = Uri.parse("constancia-cuil/api/v1/constancia-cuil").buildUpon()
                .appendQueryParameter("apellido", lastName)
                .appendQueryParameter("nombre", firstName)
                .appendQueryParameter("fechaNacimiento", birthdate)
                .appendQueryParameter("documento", dni)
                .appendQueryParameter("tipoDocumento", documentType)
                .appendQueryParameter("sexo", gender)
                .build().toString();
        RestClient2.getInstance().get(path, CuilConstancyResponse.class, listener, errorListener);
    }
}
