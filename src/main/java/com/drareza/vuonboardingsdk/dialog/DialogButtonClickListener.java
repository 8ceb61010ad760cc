/*
 * Relays a click on one of MessageDialog's buttons to that dialog's matching handler, picked by
 * the index fixed when the listener is built.
 */
package com.drareza.vuonboardingsdk.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int index;
    public final MessageDialog dialog;

    public DialogButtonClickListener(MessageDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to positive, 1 to negative, and any other value, 2 or otherwise, to
        // neutral.
        switch (this.index) {
            case 0:
                MessageDialog.onPositiveClick(this.dialog, view);
                return;
            case 1:
                MessageDialog.onNegativeClick(this.dialog, view);
                return;
            default:
                MessageDialog.onNeutralClick(this.dialog, view);
        }
    }
}
