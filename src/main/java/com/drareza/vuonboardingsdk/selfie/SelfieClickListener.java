/*
 * Lets one listener class serve six SelfieActivity buttons: each instance carries the int code of
 * its handler, and the clicked view is passed through to that handler.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.view.View;

// Forwards clicks to the SelfieActivity handler chosen by "action".
public final class SelfieClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so one listener object always reaches the same handler.
     */
    public final int action;
    public final SelfieActivity activity;

    public SelfieClickListener(SelfieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.action;
        SelfieActivity selfieActivity = this.activity;
        // Codes 0 to 4 pick the alternate close, top close, transparent mute, mute and close
        // handlers; any other value goes to the back-close handler.
        switch (selected) {
            case 0:
                SelfieActivity.invokeOnAltCloseClicked(selfieActivity, view);
                return;
            case 1:
                SelfieActivity.invokeOnTopCloseClicked(selfieActivity, view);
                return;
            case 2:
                SelfieActivity.invokeOnMuteTransparentClicked(selfieActivity, view);
                return;
            case 3:
                SelfieActivity.invokeOnMuteClicked(selfieActivity, view);
                return;
            case 4:
                SelfieActivity.invokeOnCloseClicked(selfieActivity, view);
                return;
            default:
                SelfieActivity.invokeOnBackCloseClicked(selfieActivity, view);
                return;
        }
    }
}
