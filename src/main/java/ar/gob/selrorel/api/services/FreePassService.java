/*
 * A lazily created single instance sends the exemption requests through RestClient2: a GET of the
 * forms path with the plate as the dominio parameter, and a POST of a filled form to the same
 * path.
 */
package ar.gob.selrorel.api.services;

import android.net.Uri;

import com.android.volley.Response;

import ar.gob.selrorel.models.freePass.FreePassFormData;
import ar.gob.selrorel.models.freePass.FreePassFormSendResponse;
import ar.gob.selrorel.models.freePass.FreePassResponse;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The toll free pass request on the gateway (the road agency's exemption forms): the form of a
 * plate and sending it.
 */
public class FreePassService {

    private static final String FORMS = "vialidad-exencion/api/v1/formularios";

    private static FreePassService instance;

    public static synchronized FreePassService getInstance() {
        if (instance == null) {
            instance = new FreePassService();
        }
        return instance;
    }

    public void fetchFreePass(String patent, Response.Listener<FreePassResponse> listener, Response.ErrorListener errorListener) {
        // For plate AB123CD the path becomes vialidad-exencion/api/v1/formularios?dominio=AB123CD.
        String path = Uri.parse(FORMS).buildUpon().appendQueryParameter("dominio", patent).build().toString();
        RestClient2.getInstance().get(path, FreePassResponse.class, listener, errorListener);
    }

    public void sendFreePassForm(FreePassFormData form, Response.Listener<FreePassFormSendResponse> listener, Response.ErrorListener errorListener) {
        // The form object is handed to RestClient2 as the request body, and it goes to the bare
        // forms path without the dominio query.
        RestClient2.getInstance().post(FORMS, form, FreePassFormSendResponse.class, listener, errorListener);
    }

    /**
     * Only forwards to sendFreePassForm, so both methods send the same request.
     */
    public void sendForm(FreePassFormData form, Response.Listener<FreePassFormSendResponse> listener, Response.ErrorListener errorListener) {
        sendFreePassForm(form, listener, errorListener);
    }
}
