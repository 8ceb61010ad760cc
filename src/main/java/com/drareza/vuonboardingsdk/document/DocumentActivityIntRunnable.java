/*
 * Defers a DocumentActivity call that needs a single int, so it can be posted or scheduled as a
 * Runnable; the activity, the int and the mode are captured at construction and used as they are
 * when run executes.
 */
package com.drareza.vuonboardingsdk.document;

// Runs one of the DocumentActivity tasks that take an int, chosen by mode.
public final class DocumentActivityIntRunnable implements Runnable {
    public final DocumentActivity activity;
    public final int argument;
    public final int mode;

    public DocumentActivityIntRunnable(DocumentActivity activity, int argument, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int argument = this.argument;
        DocumentActivity activity = this.activity;
        // Mode 0 runs the value task, mode 1 the code task and any other mode the index task.
        if (mode == 0) {
            DocumentActivity.runWithValue(activity, argument);
        } else if (mode != 1) {
            DocumentActivity.runWithIndex(activity, argument);
        } else {
            DocumentActivity.runWithCode(activity, argument);
        }
    }
}
