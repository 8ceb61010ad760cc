package ar.gob.selrorel.a.w;

import com.android.volley.Response;

import ar.gob.selrorel.models.elections.Election;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * Where the user votes, from the electoral roll service.
 */
public class ElectionRepository {

    private static ElectionRepository instance;

    public static synchronized ElectionRepository getInstance() {
        if (instance == null) {
            instance = new ElectionRepository();
        }
        return instance;
    }

    public void fetchElection(Response.Listener<Election> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("padron/api/v2/mipadron", Election.class, listener, errorListener);
    }
}
