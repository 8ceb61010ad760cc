/*
 * Wraps one of three parameterless DocumentBackActivity tasks in a Runnable for later execution;
 * the mode fixed at construction selects which static helper is called.
 */
package com.drareza.vuonboardingsdk.document;

// Runs one of the argument-less DocumentBackActivity tasks, chosen by mode.
public final class DocumentBackActivityTaskRunnable implements Runnable {
    public final DocumentBackActivity activity;
    public final int mode;

    public DocumentBackActivityTaskRunnable(DocumentBackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DocumentBackActivity activity = this.activity;
        // Mode 0 shows the loader and mode 1 delivers the capture result; any other value, e.g. 2,
        // hides the loader.
        if (mode == 0) {
            DocumentBackActivity.invokeShowLoader(activity);
        } else if (mode != 1) {
            DocumentBackActivity.invokeHideLoader(activity);
        } else {
            DocumentBackActivity.invokeCaptureResult(activity);
        }
    }
}
