package ar.gob.selrorel.listeners;

/**
 * Outcome of a request whose answer the caller does not read.
 */
public interface ResponseCallback {

    /**
     * Both receive the raw answer as an Object; its type depends on the request.
     */
    void onSuccess(Object response);

    void onError(Object response);
}
