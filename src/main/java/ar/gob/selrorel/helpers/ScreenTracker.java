/*
 * Logs screen views and user actions through AnalyticsTracker.log as an event name, a screen and
 * an optional extra value. setCurrentScreen stores the screen in a static field. The validation
 * events and trackLink read that field, so they are attributed to whichever screen was set last.
 * The remaining events take their screen as an argument.
 */
package ar.gob.selrorel.helpers;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen views and the step events of the step-by-step flows.
 */
public final class ScreenTracker {

    /**
     * Last screen passed to setCurrentScreen; null until the first call, so earlier validation or
     * link events are logged with a null screen.
     */
    private static String currentScreen;

    private ScreenTracker() {}

    public static void setCurrentScreen(String screen) {
        currentScreen = screen;
        AnalyticsTracker.log(FirebaseAnalytics.Event.SCREEN_VIEW, screen, null);
    }

    public static void trackValidation() { AnalyticsTracker.log("validation", currentScreen, null); }

    public static void trackFacialValidation() { AnalyticsTracker.log("facial_validation", currentScreen, null); }

    public static void trackValidationResult() { AnalyticsTracker.log("validation_result", currentScreen, null); }

    public static void trackValidationCancel() { AnalyticsTracker.log("validation_cancel", currentScreen, null); }

    /**
     * The detail screens are both logged as a screen view and stored as the current screen for
     * later events.
     */
    public static void trackVehicleDetail() { setCurrentScreen("vehicle_detail"); }

    public static void trackVaccinationDetail() { setCurrentScreen("vaccination_detail"); }

    /**
     * The link title travels as the extra value, where the other events pass null.
     */
    public static void trackLink(String title) { AnalyticsTracker.log("link", currentScreen, title); }

    public static void trackBack(String screen) { AnalyticsTracker.log("back", screen, null); }

    public static void trackContinue(String screen) { AnalyticsTracker.log("continue", screen, null); }

    public static void trackSummary(String screen, String metadata) { AnalyticsTracker.log("summary", screen, metadata); }

    public static void trackModify(String screen) { AnalyticsTracker.log("modify", screen, null); }

    public static void trackConsult(String screen) { AnalyticsTracker.log("consult", screen, null); }

    public static void trackError(String screen) { AnalyticsTracker.log("error", screen, null); }
}
