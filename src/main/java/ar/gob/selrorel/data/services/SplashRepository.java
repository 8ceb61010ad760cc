/*
 * Sends the current session's refresh token to the identity server's refresh endpoint and hands
 * the decoded LoginIdToken, or the error, to the caller's listeners. The shared instance keeps no
 * state between calls, and the token is read fresh from the SessionManager each time.
 */
package ar.gob.selrorel.data.services;

import com.android.volley.Response;
import com.soltario.mobile.arch.app.session.SessionManager;
import com.soltario.mobile.arch.features.authentication.domain.model.Bearer;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import java.util.HashMap;
import java.util.Map;

import ar.gob.selrorel.models.soltario.LoginIdToken;
import ar.gob.selrorel.rest.core.RestClient2;

/**
 * Renews the signed-in user's tokens at the identity server with the refresh token of the running
 * app's session.
 */
public class SplashRepository {

    private static SplashRepository instance;

    /**
     * Created lazily under the class lock, so concurrent first calls still share one object.
     */
    public static synchronized SplashRepository getInstance() {
        if (instance == null) {
            instance = new SplashRepository();
        }
        return instance;
    }

    public void requestLoginToken(Response.Listener<LoginIdToken> listener, Response.ErrorListener errorListener) {
        Bearer bearer = null;
        // getOrNull is null before the Koin container starts; the container lookup is then skipped
        // and the bearer stays null.
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            SessionManager session = KoinJavaComponent.get(SessionManager.class);
            bearer = session.getBearer();
        }
        Map<String, String> body = new HashMap<>();
        // With no bearer, the body still carries the key, mapped to null, and the request is sent
        // either way.
        body.put("token", bearer == null ? null : bearer.getRefreshToken());
        RestClient2.getInstance().post(RestClient2.ID + "api/v3/refresh-token/", body, LoginIdToken.class, listener, errorListener);
    }
}
