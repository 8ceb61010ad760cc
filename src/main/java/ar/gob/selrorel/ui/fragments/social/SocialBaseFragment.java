package ar.gob.selrorel.ui.fragments.social;

import ar.gob.selrorel.ui.fragments.BaseFragment;

/**
 * Abstract BaseFragment subclass with no members of its own.
 */
public abstract class SocialBaseFragment extends BaseFragment {
}
