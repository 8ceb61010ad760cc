package com.drareza.vuonboardingsdk.document;

import com.drareza.vuonboardingsdk.dialog.MessageDialog;

// Forwards dialog button clicks to DocumentBackActivity, chosen by mode.
public final class DocumentBackActivityDialogListener implements MessageDialog.OnPositiveListener, MessageDialog.OnNegativeListener {
    public final DocumentBackActivity activity;
    public final int mode;

    public DocumentBackActivityDialogListener(DocumentBackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        int mode = this.mode;
        DocumentBackActivity activity = this.activity;
        // Mode 0 and any mode other than 1 both restart the capture (the camera may have been
        // released at the timeout); only mode 1 calls the alternate action.
        if (mode == 0) {
            activity.restartCapture();
        } else if (mode != 1) {
            activity.restartCapture();
        } else {
            DocumentBackActivity.invokeBarcodeNotFound(activity);
        }
    }
}
