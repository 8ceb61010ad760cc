package ar.gob.selrorel.data.managers;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

import ar.gob.selrorel.models.soltario.LoginIdToken;
import ar.gob.selrorel.models.soltario.Profile;
import ar.gob.selrorel.models.soltario.RegisterResult;
import ar.gob.selrorel.rest.core.RestClient2;
import ar.gob.selrorel.rest.services.responses.RecoverPassResponse;

/**
 * The account calls: sign in on the identity server's sign-in page, the profile, password
 * recovery, the activation mail and the code that unlocks the digital DNI.
 */
public class ConfigManager {

    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Posts the sign-in form. The page answers a valid user with a redirect that sets the access
     * token as a cookie; the token is kept and handed to the listener.
     */
    public void login(String username, String password, Response.Listener<LoginIdToken> listener, Response.ErrorListener errorListener) {
        final Map<String, String> form = new HashMap<>();
        form.put("username", username);
        form.put("password", password);
        // Only the error listener can yield a token. The redirect that carries it comes as a
        // non-2xx answer, and any 2xx page counts as a failed sign in.
        RestClient2.getInstance().add(new StringRequest(Request.Method.POST, RestClient2.FRONT + "login",
                page -> errorListener.onErrorResponse(new VolleyError("No token in the sign-in answer")),
                error -> {
                    String token = tokenOf(error.networkResponse);
                    if (token != null) {
                        // The token is stored before the listener runs, so the session already
                        // holds it when the listener reads it.
                        SessionManager.getInstance().saveAccessToken(token);
                        LoginIdToken idToken = new LoginIdToken();
                        idToken.token = token;
                        listener.onResponse(idToken);
                    } else {
                        // No token in the redirect: the original error is passed on unchanged.
                        errorListener.onErrorResponse(error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                return form;
            }
        });
    }

    /**
     * Gives the value of the first cookie named "token" in any Set-Cookie header of a 300 to 399
     * answer. Gives null with no answer, no redirect or no such cookie. A malformed Set-Cookie
     * value makes HttpCookie.parse throw IllegalArgumentException.
     */
    private static String tokenOf(NetworkResponse response) {
        if (response == null || response.statusCode / 100 != 3 || response.allHeaders == null) {
            return null;
        }
        for (com.android.volley.Header header : response.allHeaders) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName())) {
                for (HttpCookie cookie : HttpCookie.parse(header.getValue())) {
                    if ("token".equals(cookie.getName())) {
                        return cookie.getValue();
                    }
                }
            }
        }
        return null;
    }

    public void getProfile(Response.Listener<Profile> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().get(RestClient2.ID + "api/me/", Profile.class, listener, errorListener);
    }

    public void recoverPassword(String email, Response.Listener<RecoverPassResponse> listener, Response.ErrorListener errorListener) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        RestClient2.getInstance().post(RestClient2.ID + "api/v3/recover-password/", body, RecoverPassResponse.class, listener, errorListener);
    }

    /**
     * Answers true when the mail was sent again, false on any failure.
     */
    public void resendActivationEmail(Response.Listener<Boolean> listener) {
        Map<String, String> body = new HashMap<>();
        // With no profile kept, the email is sent as null.
        body.put("email", SessionManager.getInstance().getProfile() == null ? null : SessionManager.getInstance().getProfile().email);
        RestClient2.getInstance().post(RestClient2.ID + "api/v3/resend-activation/", body, Boolean.class,
                sent -> listener.onResponse(Boolean.TRUE.equals(sent)), error -> listener.onResponse(false));
    }

    /**
     * Exchanges the code sent to the user for the token of the digital DNI.
     */
    public void requestLoginIdToken(String cuil, String code, Response.Listener<LoginIdToken> listener, Response.ErrorListener errorListener) {
        Map<String, String> body = new HashMap<>();
        body.put("cuil", cuil);
        body.put("code", code);
        // This is a gateway path, not one on the identity server, so it has no RestClient2.ID
        // prefix.
        RestClient2.getInstance().post("smart-dni/api/v2/solicitar", body, LoginIdToken.class, listener, errorListener);
    }

    /**
     * Creates the account; the identity server then mails the activation link.
     */
    public void register(Map<String, String> form, Response.Listener<RegisterResult> listener, Response.ErrorListener errorListener) {
        RestClient2.getInstance().post(RestClient2.ID + "api/v3/register/", form, RegisterResult.class, listener, errorListener);
    }
}
