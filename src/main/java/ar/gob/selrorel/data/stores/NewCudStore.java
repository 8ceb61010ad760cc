/*
 * Queries the certificate by gender and ID number, keeps the first result for the image screen,
 * and still passes the full response on. setNewCudData writes the same field directly, so
 * whichever of the two ran last decides what getNewCudData returns.
 */
package ar.gob.selrorel.data.stores;

import android.net.Uri;

import com.android.volley.Response;

import ar.gob.selrorel.models.minhealth.newcud.NewCudData;
import ar.gob.selrorel.models.minhealth.newcud.NewCudResponse;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The disability certificate (CUD) of a child linked to the account; the last one fetched is
 * kept for the certificate image screen.
 */
public class NewCudStore {

    private static NewCudStore instance;

    private NewCudData newCudData;

    public static synchronized NewCudStore getInstance() {
        if (instance == null) {
            instance = new NewCudStore();
        }
        return instance;
    }

    public void getNewCud(String gender, String idNumber, Response.Listener<NewCudResponse> listener, Response.ErrorListener errorListener) {
        // Uri.Builder percent-encodes both values, so an ID with spaces or symbols still gives a
        // valid query string.
        String path = Uri.parse("andis-cud/api/v1/obtenerCertificadoCUDMenor").buildUpon()
                .appendQueryParameter("sexo", gender)
                .appendQueryParameter("dni", idNumber)
                .build().toString();
        RestClient2.getInstance().get(path, NewCudResponse.class, (NewCudResponse response) -> {
            // A null or empty response leaves the earlier certificate untouched, yet the listener
            // is still called with that response.
            if (response != null && !response.results.isEmpty()) {
                newCudData = response.results.get(0);
            }
            listener.onResponse(response);
        }, errorListener);
    }

    public NewCudData getNewCudData() {
        return newCudData;
    }

    public void setNewCudData(NewCudData data) {
        newCudData = data;
    }
}
