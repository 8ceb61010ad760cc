/*
 * A lazily created single instance sends each child request through RestClient2 and records the
 * Request it returns in a shared pending list. cancelPendingRequests, or reset, cancels every
 * recorded request and empties the list, so a screen can drop earlier calls before it starts its
 * own.
 */
package ar.gob.selrorel.api.services;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ar.gob.selrorel.models.aasociatechildren.AssociatedChild;
import ar.gob.selrorel.models.aasociatechildren.AssociatedChildrenListResponse;
import ar.gob.selrorel.models.aasociatechildren.DeleteAssociatedChildResponse;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * The children linked to the user's account on the gateway (the paths the newer app uses): list,
 * link by DNI, unlink. Requests still running can be dropped when a screen starts its own.
 */
public class AssociatedChildService {

    private static final String MINORS = "servicio-menores/api/v1/";

    private static AssociatedChildService instance;

    /**
     * Each of the three request methods below adds to this list, and it is emptied only by
     * cancelPendingRequests.
     */
    private final List<Request<?>> pending = new ArrayList<>();

    public static synchronized AssociatedChildService getInstance() {
        if (instance == null) {
            instance = new AssociatedChildService();
        }
        return instance;
    }

    /**
     * A cancelled Volley request does not deliver its response, so after this no answer of an
     * earlier call reaches its listener.
     */
    public void cancelPendingRequests() {
        for (Request<?> request : pending) {
            request.cancel();
        }
        pending.clear();
    }

    public void reset() {
        cancelPendingRequests();
    }

    public void getAssociatedChildren(Response.Listener<AssociatedChildrenListResponse> listener, Response.ErrorListener errorListener) {
        pending.add(RestClient2.getInstance().get(MINORS + "listarMenores", AssociatedChildrenListResponse.class, listener, errorListener));
    }

    public void associateChild(String dni, Response.Listener<AssociatedChild> listener, Response.ErrorListener errorListener) {
        // The link request body is a JSON object with the single field dni, for example
        // {"dni":"12345678"}.
        JsonObject body = new JsonObject();
        body.addProperty("dni", dni);
        pending.add(RestClient2.getInstance().post(MINORS + "vincularMenor", body, AssociatedChild.class, listener, errorListener));
    }

    /**
     * The DNI goes in the query string; the request has no body.
     */
    public void deleteAssociatedChild(Context context, String dni, Response.Listener<DeleteAssociatedChildResponse> listener, Response.ErrorListener errorListener) {
        // The DNI is encoded into the query, giving
        // servicio-menores/api/v1/desvincularMenor?dni=12345678 for DNI 12345678.
        String path = Uri.parse(MINORS + "desvincularMenor").buildUpon().appendQueryParameter("dni", dni).build().toString();
        pending.add(RestClient2.getInstance().delete(path, DeleteAssociatedChildResponse.class, listener, errorListener));
    }
}
