/*
 * Routes clicks on the result screen's controls to SelfieResultActivity through its static
 * dispatch methods, using a code fixed per instance.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.view.View;

// Forwards clicks to the SelfieResultActivity handler chosen by "action".
public final class SelfieResultClickListener implements View.OnClickListener {
    /**
     * setupViews assigns 0 to 3, one code per control.
     */
    public final int action;
    public final SelfieResultActivity activity;

    public SelfieResultClickListener(SelfieResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int selected = this.action;
        SelfieResultActivity selfieResultActivity = this.activity;
        // Codes 1 and 2 open the tutorial or cancel. Code 0 and any other value both lead to
        // finishWithRestart, through the restart-click and restart-pressed paths.
        switch (selected) {
            case 0:
                SelfieResultActivity.dispatchRestartClick(selfieResultActivity, view);
                return;
            case 1:
                SelfieResultActivity.dispatchTutorialClick(selfieResultActivity, view);
                return;
            case 2:
                SelfieResultActivity.dispatchCancelClick(selfieResultActivity, view);
                return;
            default:
                SelfieResultActivity.dispatchRestartPressed(selfieResultActivity, view);
                return;
        }
    }
}
