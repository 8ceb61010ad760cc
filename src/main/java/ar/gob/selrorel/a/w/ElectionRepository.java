/*
 * A lazily created single instance asks the roll service for the user's records through
 * RestClient2 and passes on only the first one, so callers get one Election rather than the list.
 */
package ar.gob.selrorel.a.w;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.List;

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

    /**
     * The roll answers the user's records; the first one is where the user votes.
     */
    public void fetchElection(Response.Listener<Election> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get("padron/api/v2/mipadron", new TypeToken<List<Election>>() {}.getType(),
                (List<Election> records) -> {
                    // A null or empty list goes to the error listener as a VolleyError, so the
                    // success listener never receives null; any records after the first are
                    // ignored.
                    if (records == null || records.isEmpty()) {
                        errorListener.onErrorResponse(new VolleyError("No roll record"));
                    } else {
                        listener.onResponse(records.get(0));
                    }
                }, errorListener);
    }
}
