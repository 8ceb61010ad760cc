package ar.gob.selrorel.data.repository;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import ar.gob.selrorel.data.services.CredentialService;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.incucai.Transplant;
import ar.gob.selrorel.models.soltario.Credential2;

/**
 * The credentials' data read from what the credential service answered, for the detail screens.
 */
public class CredentialRepository {

    private static CredentialRepository instance;

    public static synchronized CredentialRepository getInstance() {
        if (instance == null) {
            instance = new CredentialRepository();
        }
        return instance;
    }

    /**
     * The transplant credential's data, or null when the user holds none.
     */
    public Transplant getTransplant() {
        // Reads the list CredentialService holds. getCredential skips failed entries, so this is
        // null until a transplant answer is added there.
        Credential2 credential = CredentialService.getInstance().getCredential(CredentialType.TRANSPLANT_INCUCAI);
        // TRANSPLANT_INCUCAI has no model in CredentialService, so its extra is the whole JSON
        // answer, parsed here.
        if (credential == null || !(credential.extra instanceof JsonElement)) {
            return null;
        }
        return new Gson().fromJson((JsonElement) credential.extra, Transplant.class);
    }
}
