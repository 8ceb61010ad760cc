/*
 * One class serves both as an activity-result callback and as a dialog's positive-button listener
 * for SelfieActivity. Results are cast to ActivityResult and routed by the construction code,
 * while the dialog path ignores that code.
 */
package com.drareza.vuonboardingsdk.selfie;

import androidx.activity.result.ActivityResult;

import com.drareza.capture.ActivityLauncher;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;

// Forwards activity results and dialog confirmations to SelfieActivity.
public final class SelfieResultCallback implements ActivityLauncher.ActivityResultCallback, MessageDialog.OnPositiveListener {
    public final int action;
    public final SelfieActivity activity;

    public SelfieResultCallback(SelfieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int selected = this.action;
        SelfieActivity selfieActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // Code 0 handles the retry result; any other code handles the screen recording result.
        switch (selected) {
            case 0:
                SelfieActivity.invokeHandleRetryResult(selfieActivity, activityResult);
                return;
            default:
                SelfieActivity.invokeHandleScreenRecordResult(selfieActivity, activityResult);
                return;
        }
    }

    /**
     * Every positive click, whatever the code, fails the camera permission step.
     */
    @Override
    public final void onClick() {
        SelfieActivity.invokeFailCameraPermission(this.activity);
    }
}
