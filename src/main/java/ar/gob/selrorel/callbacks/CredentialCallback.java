package ar.gob.selrorel.callbacks;

import com.android.volley.VolleyError;

import java.util.List;

import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.soltario.Response2;

/**
 * Result of a credential request: one credential, a list, the raw response or an error for the
 * type asked. Callers override the ones they need.
 */
public interface CredentialCallback<T> {

    void onSuccess(T credential);

    void onError(VolleyError error, CredentialType type);

    /**
     * List and raw-response methods do nothing by default, so only onSuccess and onError must be
     * implemented.
     */
    default void onListLoaded(List<T> credentials) {}

    default void onListSuccess(List<T> credentials) {}

    default void onRawResponse(Response2 response) {}

    default void onCredentialResponse(Response2 response) {}
}
