package ar.gob.selrorel.ui.fragments.pin.activation;

import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * A screen of the digital DNI's PIN flow; back steps to the flow's previous screen.
 */
public abstract class PinActivationFragment extends BaseFragment {

    /**
     * Pops the parent manager's back stack; when the stack is empty, nothing happens.
     */
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }
}
