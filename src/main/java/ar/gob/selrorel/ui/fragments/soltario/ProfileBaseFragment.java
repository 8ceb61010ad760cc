package ar.gob.selrorel.ui.fragments.soltario;

import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * Base of the signed-in user's profile screens.
 */
public abstract class ProfileBaseFragment extends BaseFragment {

    /**
     * Fills the screen once its views are bound; subclasses add their own content.
     */
    public void setupContent() {
    }
}
