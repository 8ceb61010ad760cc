/*
 * Keeps the context it is attached to, so subclasses can use it from onAttach onward.
 */
package ar.gob.selrorel.ui.fragments;

import android.content.Context;

/**
 * Base of the credential detail screens.
 */
public abstract class BaseDetailFragment extends BaseFragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
