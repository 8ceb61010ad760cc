/*
 * Pairs one of two SelfieActivity hooks with a boolean captured at construction, so the hook later
 * runs with that value even if the caller's state has changed since.
 */
package com.drareza.vuonboardingsdk.selfie;

// Runs the SelfieActivity action chosen by "action" with a boolean argument.
public final class SelfieBooleanRunnable implements Runnable {
    public final int action;
    public final SelfieActivity activity;
    public final boolean value;

    public SelfieBooleanRunnable(SelfieActivity activity, boolean value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        int selected = this.action;
        boolean flag = this.value;
        SelfieActivity selfieActivity = this.activity;
        // Code 0 applies the mute state; every other code sets the loading UI.
        switch (selected) {
            case 0:
                SelfieActivity.invokeApplyMuteState(selfieActivity, flag);
                return;
            default:
                SelfieActivity.invokeSetLoadingUi(selfieActivity, flag);
                return;
        }
    }
}
