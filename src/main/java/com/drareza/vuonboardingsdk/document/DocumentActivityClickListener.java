/*
 * Lets one listener class serve two DocumentActivity controls: the mode fixed at construction
 * decides which static click handler receives the activity and the clicked view.
 */
package com.drareza.vuonboardingsdk.document;

import android.view.View;

// Forwards view clicks to DocumentActivity, chosen by mode.
public final class DocumentActivityClickListener implements View.OnClickListener {
    public final DocumentActivity activity;
    public final int mode;

    public DocumentActivityClickListener(DocumentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DocumentActivity activity = this.activity;
        // Only 0 selects the primary handler; 1 and every other value go to the secondary one.
        if (mode == 0) {
            DocumentActivity.onPrimaryClick(activity, view);
        } else {
            DocumentActivity.onSecondaryClick(activity, view);
        }
    }
}
