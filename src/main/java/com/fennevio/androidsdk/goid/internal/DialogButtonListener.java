/*
 * Dialog click listener that ignores which button was pressed and passes its DialogScreen to
 * DialogScreen.dispatch, with the current time truncated to int as the last argument.
 */
package com.fennevio.androidsdk.goid.internal;

import android.content.DialogInterface;

final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final DialogScreen screen;

    public DialogButtonListener(DialogScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogScreen.dispatch(new Object[]{this.screen}, -1229900245, 1229900245, (int) System.currentTimeMillis());
    }
}
