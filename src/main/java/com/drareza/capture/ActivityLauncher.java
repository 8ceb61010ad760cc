/*
 * Wraps an ActivityResultLauncher registered once at construction, which that API requires before
 * the caller starts. Each result goes to the callback stored by the latest launch. Because a
 * single field holds it, a second launch before the first result arrives replaces the first
 * callback.
 */
package com.drareza.capture;

import android.content.Intent;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import app.bridge.CallbackAdapter;

/**
 * Registers one activity-result launcher at construction and hands each result to the callback
 * given with the last launch.
 */
public class ActivityLauncher {
    public ActivityResultCallback callback;
    private final ActivityResultLauncher<Intent> launcher;

    public ActivityLauncher(ActivityResultCaller caller, ActivityResultContract<Intent, ?> contract) {
        launcher = caller.registerForActivityResult((ActivityResultContract) contract, new CallbackAdapter(this, 2));
    }

    public void launch(Intent intent, ActivityResultCallback callback) {
        // Set before launching so it is in place when the result comes back.
        this.callback = callback;
        launcher.launch(intent);
    }

    public interface ActivityResultCallback {
        void onActivityResult(Object result);
    }

    public interface ActivityResultCallback2 extends ActivityResultCallback {
    }
}
