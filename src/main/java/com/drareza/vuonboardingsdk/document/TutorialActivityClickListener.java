/*
 * Routes clicks from TutorialActivity views to one of three static handlers, passing the activity
 * and the clicked view; the mode fixed at construction picks the handler.
 */
package com.drareza.vuonboardingsdk.document;

import android.view.View;

// Forwards view clicks to TutorialActivity, chosen by mode.
public final class TutorialActivityClickListener implements View.OnClickListener {
    public final TutorialActivity activity;
    public final int mode;

    public TutorialActivityClickListener(TutorialActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TutorialActivity activity = this.activity;
        // Mode 0 is primary and mode 1 secondary; any other value, e.g. 2, is tertiary.
        if (mode == 0) {
            TutorialActivity.onPrimaryClick(activity, view);
        } else if (mode != 1) {
            TutorialActivity.onTertiaryClick(activity, view);
        } else {
            TutorialActivity.onSecondaryClick(activity, view);
        }
    }
}
