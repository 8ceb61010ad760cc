/*
 * Wraps one HTTP call as a Volley request: the body object is turned into JSON with a shared Gson
 * when the request is built, headers are added by chaining header, and the answer is read back
 * into the requested type before the listener gets it. A refused call that has a body comes back
 * as an error whose message is that body, so callers can read fields such as a user message from
 * it.
 */
package ar.gob.selrorel.rest.core;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose body and answer are JSON read and written with Gson.
 */
public class RestClient<T> extends Request<T> {

    private static final Gson GSON = new Gson();

    private final Type type;
    private final String body;
    private final Map<String, String> headers = new HashMap<>();
    private final Response.Listener<T> listener;

    public RestClient(int method, String url, Object body, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        // Serialized once here, so changes to the body object after construction are not sent.
        this.body = body == null ? null : GSON.toJson(body);
        this.listener = listener;
    }

    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public RestClient<T> header(String name, String value) {
        // A null value is skipped rather than sent as a header.
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            // The answer is decoded as UTF-8 whatever its charset header says; with type
            // Void.class or an empty body, as in an answer with no content, the listener receives
            // null.
            T value = type == Void.class || json.isEmpty() ? null : (T) GSON.fromJson(json, type);
            return Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * A refused request keeps its answer (status and body) and carries the body as its message,
     * which the forms read as JSON.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null || response.data == null) {
            return error;
        }
        // A timeout or a failure with no answer returns the error unchanged; otherwise, for a 400
        // whose body is {"status":400}, getMessage returns that JSON text.
        return new AnswerError(response);
    }

    private static class AnswerError extends VolleyError {

        AnswerError(NetworkResponse response) {
            super(response);
        }

        @Override
        public String getMessage() {
            return new String(networkResponse.data, StandardCharsets.UTF_8);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
