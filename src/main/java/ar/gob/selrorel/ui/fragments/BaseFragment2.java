package ar.gob.selrorel.ui.fragments;

import java.util.List;

import ar.gob.selrorel.models.soltario.Response;

/**
 * A fragment that also receives the result of the requests it starts: one item, a list of them,
 * or the failed response. Also used unattached as a plain callback.
 */
public abstract class BaseFragment2<T> extends BaseFragment {

    /**
     * Every default ends by hiding the loader; overrides must call super or hide it themselves.
     */
    public void onSuccess(T response) {
        hideProgress();
    }

    public void onCredentialsLoaded(List<T> items) {
        hideProgress();
    }

    public void onRequestError(Response response) {
        hideProgress();
    }
}
