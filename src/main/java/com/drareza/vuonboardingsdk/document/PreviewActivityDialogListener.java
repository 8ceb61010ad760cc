/*
 * Implements both the positive and the negative dialog listener for PreviewActivity with one
 * parameterless onClick, so the mode set at construction is what separates the two buttons.
 */
package com.drareza.vuonboardingsdk.document;

import com.drareza.vuonboardingsdk.dialog.MessageDialog;

// Forwards dialog button clicks to PreviewActivity, chosen by mode.
public final class PreviewActivityDialogListener implements MessageDialog.OnPositiveListener, MessageDialog.OnNegativeListener {
    public final PreviewActivity activity;
    public final int mode;

    public PreviewActivityDialogListener(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        int mode = this.mode;
        PreviewActivity activity = this.activity;
        // Mode 0 triggers the main dialog action; 1 and all other values trigger the alternate
        // action.
        if (mode == 0) {
            PreviewActivity.onDialogAction(activity);
        } else {
            PreviewActivity.onDialogAlternateAction(activity);
        }
    }
}
