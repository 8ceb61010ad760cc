package ar.gob.selrorel.interfaces;

/**
 * The host of the CUD requirement tabs, which a tab asks to show another tab.
 */
public interface RequirementsFactory {
    /**
     * position is a tab index in the host's own order.
     */
    void selectTab(int position);
}
