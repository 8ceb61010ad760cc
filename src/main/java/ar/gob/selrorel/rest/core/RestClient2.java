package ar.gob.selrorel.rest.core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import ar.gob.selrorel.data.managers.SessionManager;
import ar.gob.selrorel.helpers.AppApplication;

/**
 * The app's Volley queue and the back end's hosts: the gateway for the services' data and the
 * identity server for the profile. Requests carry the signed-in user's bearer token.
 */
public class RestClient2 {

    public static final String GATEWAY = "https://api2.service.example/";
    public static final String ID = "https://id.service.example/";
    public static final String FRONT = "https://front-app.example/";

    private final RequestQueue queue;

    public RestClient2(Context context) {
        // Redirects are not followed: the sign-in page answers with its tokens on the redirect.
        queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                HttpURLConnection connection = super.createConnection(url);
                connection.setInstanceFollowRedirects(false);
                return connection;
            }
        });
    }

    public static RestClient2 getInstance() {
        // AppApplication holds the one client, and this call does not create one.
        return AppApplication.getInstance().getRestClient();
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    /**
     * A JSON request to the gateway (or the full URL given) with the user's bearer token.
     */
    public <T> Request<T> request(int method, String path, Object body, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        String url = path.startsWith("https://") ? path : GATEWAY + path;
        RestClient<T> request = new RestClient<>(method, url, body, type, listener, errorListener);
        // The token is read for each request, so a new sign-in applies to the next one. With no
        // token, no Authorization header is sent.
        String token = SessionManager.getInstance().getAccessToken();
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return add(request);
    }

    public <T> Request<T> get(String path, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return request(Request.Method.GET, path, null, type, listener, errorListener);
    }

    public <T> Request<T> post(String path, Object body, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return request(Request.Method.POST, path, body, type, listener, errorListener);
    }

    public <T> Request<T> put(String path, Object body, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return request(Request.Method.PUT, path, body, type, listener, errorListener);
    }

    public <T> Request<T> delete(String path, Type type, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return request(Request.Method.DELETE, path, null, type, listener, errorListener);
    }
}
