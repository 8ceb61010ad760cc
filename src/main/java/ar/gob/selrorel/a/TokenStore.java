package ar.gob.selrorel.a;

import ar.gob.selrorel.data.managers.SessionManager;

/**
 * The signed-in user's access token, loaded at start from the session kept in the preferences.
 */
public class TokenStore {

    private static TokenStore instance;

    private String token;

    /**
     * Synchronized so threads starting together share one instance.
     */
    public static synchronized TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore();
        }
        return instance;
    }

    /**
     * Reads the token once; later session changes are seen only after load runs again.
     */
    public void load() {
        token = SessionManager.getInstance().getAccessToken();
    }
}
