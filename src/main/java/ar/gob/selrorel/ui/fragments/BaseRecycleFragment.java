package ar.gob.selrorel.ui.fragments;

import ar.gob.selrorel.models.soltario.Credential;
import ar.gob.selrorel.models.soltario.Response;

/**
 * Base of the screens built around a list of credential cards.
 */
public abstract class BaseRecycleFragment extends BaseFragment {

    /**
     * A credential card's answer; the screens show it and then call this.
     */
    public void onSuccess(Credential credential) {
    }

    /**
     * The driver's licence answer; the screens show it and then call this.
     */
    public void showLicenseResponse(Response response) {
    }
}
