/*
 * Acts as both the positive and the negative button listener for DocumentFrontActivity dialogs;
 * both interfaces share a parameterless onClick, so the mode fixed at construction is all that
 * tells the two uses apart.
 */
package com.drareza.vuonboardingsdk.document;

import com.drareza.vuonboardingsdk.dialog.MessageDialog;

// Forwards dialog button clicks to DocumentFrontActivity, chosen by mode.
public final class DocumentFrontActivityDialogListener implements MessageDialog.OnPositiveListener, MessageDialog.OnNegativeListener {
    public final DocumentFrontActivity activity;
    public final int mode;

    public DocumentFrontActivityDialogListener(DocumentFrontActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        int mode = this.mode;
        DocumentFrontActivity activity = this.activity;
        // Mode 0 calls the activity's own dialog action; any other value calls the static
        // alternate action.
        if (mode != 0) {
            DocumentFrontActivity.onDialogAlternateAction(activity);
        } else {
            activity.onDialogAction();
        }
    }
}
