package ar.gob.selrorel.listeners;

/**
 * What the health centres screen asks of its tabs: the list scrolls to the top or loads again, the
 * map shows the centre chosen in the list.
 */
public interface HealthCentersListFragmentListener {

    /**
     * Every method does nothing by default, so a tab overrides only what it handles.
     */
    default void scrollToTop() {}

    default void onRetry() {}

    default void restoreMapState() {}
}
