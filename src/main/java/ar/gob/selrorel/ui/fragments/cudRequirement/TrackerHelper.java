package ar.gob.selrorel.ui.fragments.cudRequirement;

import ar.gob.selrorel.helpers.ScreenTracker;

/**
 * Screen views of the CUD requirement steps, by their title.
 */
final class TrackerHelper {

    private TrackerHelper() {}

    /**
     * The title is the screen name the tracker records.
     */
    static void logTitle(String title) {
        ScreenTracker.setCurrentScreen(title);
    }
}
