/*
 * Volley error that carries a status code beside the message; the code is a boxed Integer, so it
 * may be null.
 */
package ar.gob.selrorel.rest.core;

import com.android.volley.VolleyError;

public class HVolleyError extends VolleyError {

    private Integer errorCode;

    public HVolleyError(String message, Integer statusCode) {
        super(message);
        errorCode = statusCode;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
