/*
 * Lets one Runnable class stand for several no-argument SelfieActivity steps, each picked by an
 * int code fixed at construction, so the same object can be posted or scheduled and later run that
 * step.
 */
package com.drareza.vuonboardingsdk.selfie;

// Runs the SelfieActivity action chosen by "action".
public final class SelfieActionRunnable implements Runnable {
    /**
     * Read on each run, so the same instance repeats the same step every time it runs.
     */
    public final int action;
    public final SelfieActivity activity;

    public SelfieActionRunnable(SelfieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int selected = this.action;
        SelfieActivity selfieActivity = this.activity;
        // Codes 0 to 5 each name one step; any other value, negative ones included, falls through
        // to resetting the progress circles.
        switch (selected) {
            case 0:
                SelfieActivity.invokeHideBottomButtons(selfieActivity);
                return;
            case 1:
                SelfieActivity.invokeReleaseCamera(selfieActivity);
                return;
            case 2:
                SelfieActivity.invokeStartInactivityTimer(selfieActivity);
                return;
            case 3:
                SelfieActivity.invokeStartCountdown(selfieActivity);
                return;
            case 4:
                SelfieActivity.invokeUpdateButtonVisibility(selfieActivity);
                return;
            case 5:
                SelfieActivity.invokeCancelTimer(selfieActivity);
                return;
            default:
                SelfieActivity.invokeResetProgressCircles(selfieActivity);
                return;
        }
    }
}
