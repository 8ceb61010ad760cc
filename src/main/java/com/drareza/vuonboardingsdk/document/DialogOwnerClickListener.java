/*
 * Routes an alert dialog button press to the static handler of the screen that showed the dialog,
 * passing the dialog and the pressed button unchanged. The owner is stored as a
 * ScreenRecordActivity and cast on each click, so it must be the subclass that matches the mode.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.DialogInterface;

import com.drareza.capture.ScreenRecordActivity;
import com.drareza.vuonboardingsdk.selfie.SelfieActivity;

// Forwards alert dialog button clicks to the owning activity, chosen by mode.
public final class DialogOwnerClickListener implements DialogInterface.OnClickListener {
    public final ScreenRecordActivity dialogOwner;
    public final int mode;

    public DialogOwnerClickListener(ScreenRecordActivity dialogOwner, int mode) {
        this.mode = mode;
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        ScreenRecordActivity dialogOwner = this.dialogOwner;
        // Mode 0 casts to DocumentActivity, 1 to TutorialActivity and any other value to
        // SelfieActivity; an owner of the wrong subclass throws ClassCastException at click time,
        // not at construction.
        if (mode != 0) {
            if (mode != 1) {
                SelfieActivity.onAlertButtonClick((SelfieActivity) dialogOwner, dialog, which);
            } else {
                TutorialActivity.onAlertButtonClick((TutorialActivity) dialogOwner, dialog, which);
            }
        } else {
            DocumentActivity.onAlertButtonClick((DocumentActivity) dialogOwner, dialog, which);
        }
    }
}
