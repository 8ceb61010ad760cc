package ar.gob.selrorel.components.flows;

import android.app.Activity;

import ar.gob.selrorel.helpers.NavigationHelper;

/**
 * The steps of the organ donation flow; the manifestation form (step 6) is the donation web form.
 */
public final class DonationFlowNavigator {

    private DonationFlowNavigator() {}

    /**
     * Every step opens the donation web form, whatever step and transition are given.
     */
    public static void navigateTo(int step, Activity activity, int transition) {
        NavigationHelper.goToDonationForm(activity, null);
    }
}
