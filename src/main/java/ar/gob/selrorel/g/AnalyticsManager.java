/*
 * Logs screen views and one fixed help event through a FirebaseAnalytics instance obtained once
 * from the context given to the constructor.
 */
package ar.gob.selrorel.g;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen views of the activities, sent to Firebase Analytics.
 */
public class AnalyticsManager {

    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsManager(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Uses Firebase's standard screen_view event, with the name under the SCREEN_NAME parameter.
     */
    public void trackScreen(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void logAnalyticsEvent() {
        // No parameters are attached; the event carries only its name.
        firebaseAnalytics.logEvent("vehicle_card_help", null);
    }
}
