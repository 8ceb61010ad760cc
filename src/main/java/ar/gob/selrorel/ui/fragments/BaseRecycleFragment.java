package ar.gob.selrorel.ui.fragments;

/**
 * Base of the screens built around a list of credential cards.
 */
public abstract class BaseRecycleFragment extends BaseFragment {
}
