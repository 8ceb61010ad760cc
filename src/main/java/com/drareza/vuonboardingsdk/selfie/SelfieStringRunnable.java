/*
 * Holds a String and a hook code so one of two SelfieActivity hooks can run later with that text.
 */
package com.drareza.vuonboardingsdk.selfie;

// Runs the SelfieActivity action chosen by "action" with a String argument.
public final class SelfieStringRunnable implements Runnable {
    public final int action;
    public final SelfieActivity activity;
    public final String value;

    public SelfieStringRunnable(SelfieActivity activity, String value, int action) {
        this.action = action;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        int selected = this.action;
        String str = this.value;
        SelfieActivity selfieActivity = this.activity;
        // Code 0 goes to the resume-if-current hook, and any other code updates the instruction;
        // the string, null included, is passed as given.
        switch (selected) {
            case 0:
                SelfieActivity.invokeResumeIfCurrent(selfieActivity, str);
                return;
            default:
                SelfieActivity.invokeUpdateInstruction(selfieActivity, str);
                return;
        }
    }
}
