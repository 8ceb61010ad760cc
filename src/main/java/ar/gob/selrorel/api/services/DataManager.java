package ar.gob.selrorel.api.services;

import android.net.Uri;

import com.android.volley.Response;

import ar.gob.selrorel.models.freepassmultimodalPBA.FreePassMultimodalPBA;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * Records of a child linked to the account that the newer app reads from the credential paths.
 */
public class DataManager {

    private static DataManager instance;

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * The child's multimodal free pass, by DNI (the path of the user's own free pass).
     */
    public void getFreePassMultimodal(String gender, String idNumber, Response.Listener<FreePassMultimodalPBA> listener, Response.ErrorListener errorListener) {
        // Both values go in the query, sexo first, e.g. paselibre?sexo=<gender>&dni=<idNumber>.
        String path = Uri.parse("minfra-paselibre/api/v2/paselibre").buildUpon()
                .appendQueryParameter("sexo", gender)
                .appendQueryParameter("dni", idNumber)
                .build().toString();
        RestClient2.getInstance().get(path, FreePassMultimodalPBA.class, listener, errorListener);
    }
}
