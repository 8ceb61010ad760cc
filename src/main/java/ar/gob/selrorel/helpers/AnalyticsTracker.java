/*
 * Sends named Firebase Analytics events, each through log, which packs an optional label and an
 * optional value into a bundle. The public methods differ only in the event name they pass and in
 * which argument becomes the label. The Firebase instance is looked up from the application object
 * on every call, so the application must already exist.
 */
package ar.gob.selrorel.helpers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Events of the screens, sent to Firebase Analytics with the screen or section as label.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {}

    /**
     * Package-private, so other helpers can send an event name that has no wrapper here. A null
     * label or value leaves that key out of the bundle rather than storing null, so
     * trackImageOpened sends an empty bundle.
     */
    static void log(String event, String label, String value) {
        Bundle bundle = new Bundle();
        if (label != null) {
            bundle.putString("label", label);
        }
        if (value != null) {
            bundle.putString("value", value);
        }
        FirebaseAnalytics.getInstance(AppApplication.getInstance()).logEvent(event, bundle);
    }

    public static void track(String label) { log("action", label, null); }

    /**
     * Screen views use Firebase's standard screen_view event but put the screen under "label", not
     * under the standard screen-name parameter.
     */
    public static void trackScreen(String screen) { log(FirebaseAnalytics.Event.SCREEN_VIEW, screen, null); }

    public static void trackScreenView(String screen) { trackScreen(screen); }

    /**
     * The argument order is swapped on the way in: the screen becomes the label and the button the
     * value, e.g. trackClick("send", "home") logs click with label home and value send.
     */
    public static void trackClick(String button, String screen) { log("click", screen, button); }

    public static void trackLink(String title) { log("link", title, null); }

    public static void trackBack(String screen) { log("back", screen, null); }

    public static void trackNext(String screen) { log("next", screen, null); }

    public static void trackNextStep(String screen) { log("next_step", screen, null); }

    public static void trackStepBack(String screen) { log("step_back", screen, null); }

    public static void trackStepForward(String screen) { log("step_forward", screen, null); }

    public static void trackModify(String screen) { log("modify", screen, null); }

    public static void trackModifyQuery(String screen) { log("modify_query", screen, null); }

    public static void trackFlowResult(String screen) { log("flow_result", screen, null); }

    public static void trackSendReturnQuery(String screen) { log("send_return_query", screen, null); }

    public static void trackFinish(String label) { log("finish", label, null); }

    public static void trackRetry(String label) { log("retry", label, null); }

    public static void trackReturnToHealthSection(String label) { log("return_health_section", label, null); }

    /**
     * The metadata travels as the value, beside the label.
     */
    public static void trackQuerySuccess(String label, String metadata) { log("query_success", label, metadata); }

    public static void trackQueryError(String label) { log("query_error", label, null); }

    public static void trackValidationStart(String title) { log("validation_start", title, null); }

    public static void trackValidationCancel(String title) { log("validation_cancel", title, null); }

    public static void trackImageOpened() { log("image_opened", null, null); }

    public static void trackCredentialOpened() { log("credential_opened", null, null); }

    public static void trackTermsOpened() { log("terms_opened", null, null); }

    public static void logHealthCentersNoConnection() { log("health_centers_no_connection", null, null); }

    public static void logHealthCenterNavigation() { log("health_center_navigation", null, null); }
}
