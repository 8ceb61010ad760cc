/*
 * Wraps one of two parameterless DocumentActivity tasks in a Runnable so it can be posted for
 * later; the mode captured at construction chooses which.
 */
package com.drareza.vuonboardingsdk.document;

// Runs one of the argument-less DocumentActivity tasks, chosen by mode.
public final class DocumentActivityUnaryRunnable implements Runnable {
    public final DocumentActivity activity;
    public final int mode;

    public DocumentActivityUnaryRunnable(DocumentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DocumentActivity activity = this.activity;
        // Only mode 0 runs the pending task; every other value runs the queued one.
        if (mode == 0) {
            DocumentActivity.runPendingTask(activity);
        } else {
            DocumentActivity.runQueuedTask(activity);
        }
    }
}
