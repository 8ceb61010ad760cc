/*
 * Serves DocumentActivity both as a launcher result callback and as a positive-button listener.
 * Results arrive as Object and are routed by mode, while a positive click ignores the mode and
 * always calls the activity's dialog action.
 */
package com.drareza.vuonboardingsdk.document;

import androidx.activity.result.ActivityResult;

import com.drareza.capture.ActivityLauncher;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;

// Forwards activity results (by mode) and positive dialog clicks to DocumentActivity.
public final class DocumentActivityResultListener implements ActivityLauncher.ActivityResultCallback2, MessageDialog.OnPositiveListener {
    public final DocumentActivity activity;
    public final int mode;

    public DocumentActivityResultListener(DocumentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int mode = this.mode;
        DocumentActivity activity = this.activity;
        // The cast assumes the launcher delivers an ActivityResult; any other type throws before
        // either handler runs.
        ActivityResult activityResult = (ActivityResult) result;
        // Mode 0 goes to the activity-result handler; 1 or any other value goes to the
        // launch-result handler.
        if (mode == 0) {
            DocumentActivity.handleActivityResult(activity, activityResult);
        } else {
            DocumentActivity.handleLaunchResult(activity, activityResult);
        }
    }

    @Override
    public final void onClick() {
        this.activity.onDialogAction();
    }
}
