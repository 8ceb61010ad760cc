package ar.gob.selrorel.listeners;

/**
 * The health centres screen, which a tab asks to show the list.
 */
public interface HealthCentersListener {
    /**
     * A tab calls this to switch the screen to its list.
     */
    void showList();
}
