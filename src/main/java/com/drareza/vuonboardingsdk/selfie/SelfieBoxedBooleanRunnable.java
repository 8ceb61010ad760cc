/*
 * Bundles a SelfieActivity hook choice and a Boolean fixed at construction into a Runnable for
 * later execution.
 */
package com.drareza.vuonboardingsdk.selfie;

// Runs the SelfieActivity action chosen by "action" with a Boolean argument.
public final class SelfieBoxedBooleanRunnable implements Runnable {
    public final int action;
    public final SelfieActivity activity;
    public final Boolean value;

    public SelfieBoxedBooleanRunnable(SelfieActivity activity, Boolean value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        int selected = this.action;
        Boolean bool = this.value;
        SelfieActivity selfieActivity = this.activity;
        // The Boolean is passed on as an object, so null reaches the hook unchanged. Code 0
        // updates the face overlay, and any other code updates the overlay state.
        switch (selected) {
            case 0:
                SelfieActivity.invokeUpdateFaceOverlay(selfieActivity, bool);
                return;
            default:
                SelfieActivity.invokeUpdateOverlayState(selfieActivity, bool);
                return;
        }
    }
}
