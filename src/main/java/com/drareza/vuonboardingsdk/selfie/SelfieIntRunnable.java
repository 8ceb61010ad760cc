/*
 * Carries an int argument and a hook code in a Runnable, so one of two SelfieActivity hooks can
 * run later with that value.
 */
package com.drareza.vuonboardingsdk.selfie;

// Runs the SelfieActivity action chosen by "action" with an int argument.
public final class SelfieIntRunnable implements Runnable {
    public final int action;
    public final SelfieActivity activity;
    public final int value;

    public SelfieIntRunnable(SelfieActivity activity, int value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        int selected = this.action;
        int argument = this.value;
        SelfieActivity selfieActivity = this.activity;
        // Code 0 sets the loader icon from the argument; any other code shows the final indicator
        // with it.
        switch (selected) {
            case 0:
                SelfieActivity.invokeSetLoaderIcon(selfieActivity, argument);
                return;
            default:
                SelfieActivity.invokeShowFinalIndicator(selfieActivity, argument);
                return;
        }
    }
}
