package ar.gob.selrorel.helpers;

import java.util.List;

import ar.gob.selrorel.models.CredentialImg;

/**
 * Holds the images of the credential an image screen is about to show; too large for an intent.
 */
public class CredentialStore {

    private static CredentialStore instance;

    /**
     * Held statically across screens; it is null until set and stays until replaced.
     */
    private List<CredentialImg> credentials;

    public static synchronized CredentialStore getInstance() {
        if (instance == null) {
            instance = new CredentialStore();
        }
        return instance;
    }

    public List<CredentialImg> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<CredentialImg> credentials) {
        // Keeps the list as given, so later changes to it show here too.
        this.credentials = credentials;
    }
}
