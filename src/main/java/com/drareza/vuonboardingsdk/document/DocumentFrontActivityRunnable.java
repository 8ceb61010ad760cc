/*
 * Packages one of three parameterless DocumentFrontActivity tasks as a Runnable, so it can be
 * posted and run later against the activity captured at construction.
 */
package com.drareza.vuonboardingsdk.document;

// Runs one of the argument-less DocumentFrontActivity tasks, chosen by mode.
public final class DocumentFrontActivityRunnable implements Runnable {
    public final DocumentFrontActivity activity;
    public final int mode;

    public DocumentFrontActivityRunnable(DocumentFrontActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DocumentFrontActivity activity = this.activity;
        // Mode 0 runs the pending task and mode 1 the queued task; any other value runs the
        // deferred task.
        if (mode == 0) {
            DocumentFrontActivity.runPendingTask(activity);
        } else if (mode != 1) {
            DocumentFrontActivity.runDeferredTask(activity);
        } else {
            DocumentFrontActivity.runQueuedTask(activity);
        }
    }
}
