/*
 * Bundles an activity, its string arguments and a mode, so one click listener class can send a
 * view click to the camera-permission request of one of three screens. All fields are fixed at
 * construction and read on each click, and the mode alone picks the target.
 */
package com.drareza.vuonboardingsdk.document;

import android.app.Activity;
import android.view.View;

import com.drareza.vuonboardingsdk.webFlow.WebFlowActivity;

// Click handler shared by several activities; mode selects which activity handles it.
public final class ActivityStringsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String[] arguments;
    public final int mode;

    public ActivityStringsClickListener(Activity activity, String[] arguments, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.arguments = arguments;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String[] arguments = this.arguments;
        Activity activity = this.activity;
        // Mode 0 goes to DocumentActivity and mode 1 to TutorialActivity; every other value, e.g.
        // 2 or -1, falls through to WebFlowActivity.
        if (mode == 0) {
            DocumentActivity.requestCameraPermission(activity, arguments, view);
        } else if (mode != 1) {
            WebFlowActivity.askCameraPermission(activity, arguments, view);
        } else {
            TutorialActivity.requestCameraPermission(activity, arguments, view);
        }
    }
}
