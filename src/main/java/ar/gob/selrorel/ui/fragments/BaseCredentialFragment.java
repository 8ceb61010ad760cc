package ar.gob.selrorel.ui.fragments;

import com.android.volley.VolleyError;

import java.util.List;

import ar.gob.selrorel.callbacks.CredentialCallback;
import ar.gob.selrorel.helpers.CredentialType;
import ar.gob.selrorel.models.soltario.Credential2;
import ar.gob.selrorel.models.soltario.Response2;

/**
 * A credential screen: it is the callback of the credential requests it starts (one credential,
 * the list, the raw response, or an error for a type) and reacts to taps on a credential.
 */
public abstract class BaseCredentialFragment<T> extends BaseFragment implements CredentialCallback<Credential2> {

    /**
     * Only hides the loader; onCredentialLoaded is not called from here.
     */
    @Override
    public void onSuccess(Credential2 credential) {
        hideProgress();
    }

    @Override
    public void onError(VolleyError error, CredentialType type) {
        hideProgress();
        // A null type gives onCredentialError a null label.
        onCredentialError(type == null ? null : type.getTitle());
    }

    @Override
    public void onListLoaded(List<Credential2> credentials) {
        // Routed through onCredentialsLoaded so one override handles both; an override must call
        // super or hide the loader itself.
        onCredentialsLoaded(credentials);
    }

    @Override
    public void onRawResponse(Response2 response) {
        // An override of onResponse must call super or hide the loader itself.
        onResponse(response);
    }

    public void onCredentialsLoaded(List<Credential2> credentials) {
        hideProgress();
    }

    public void onResponse(Response2 response) {
        hideProgress();
    }

    /**
     * Empty hooks; each screen overrides the ones it uses.
     */
    public void onCredentialLoaded(Credential2 credential) {}

    public void onCredentialError(String credentialLabel) {}

    public void retryCredentialLoad() {}

    public void onCredentialClicked() {}

    public void showAuthenticatedCredential() {}

    public void setupCredentialList() {}

    public void downloadCudPdf(Credential2 credential) {}

    public void loadCriminalRecord() {}

    /**
     * The CUIL constancy card was tapped: the screen downloads the constancy.
     */
    public void loadCuilConstancy() {}
}
