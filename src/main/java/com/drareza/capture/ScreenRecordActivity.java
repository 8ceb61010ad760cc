/*
 * Base activity for screen recording that caps the font scale on small screens and reports through
 * a CallbackAdapter when the app leaves the foreground. onCreate builds the callback state and may
 * lower the font scale. onStop restores the saved scale and then calls requestScreenCapture, which
 * fires the callback's onDone only if the window is not focused. The static flags are shared by
 * every instance: onWindowFocusChanged keeps windowFocused current, and a back press makes the
 * next focus loss count as still focused, so leaving by back does not fire the callback.
 */
package com.drareza.capture;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.bridge.CallbackAdapter;

import com.drareza.vuonboardingsdk.R;

public abstract class ScreenRecordActivity extends AppCompatActivity {
    /**
     * Zero means no scale is saved; any other value is the device scale from before the cap.
     */
    private static float originalFontScale = 0f;

    protected Listeners state;
    public static boolean permissionRequested = false;
    public static boolean windowFocused = false;
    protected final ActivityLauncher permissionLauncher = new ActivityLauncher(
        this,
        new ActivityResultContracts.StartActivityForResult()
    );

    public static boolean backPressed = false;

    public abstract void startRecording();

    public void setPortrait(boolean portrait) {
        // 1 = portrait, 11 = user landscape
        if((portrait? 1: 11) != getResources().getConfiguration().orientation) {
            setRequestedOrientation(portrait ? 1 : 11);
        }
    }


    public void requestScreenCapture() {
        if (!windowFocused) {
            permissionRequested = true;
            // state is created in onCreate, so this must not run before onCreate.
            state.callback.onDone();
        }
    }

    public void showStorageMessage() {
        // The extra's key is the text of a string resource; a missing extra falls back to the
        // built-in message.
        String message = getIntent().getStringExtra(getString(R.string.STORAGE_NEEDED_MESSAGE));
        if (message == null) {
            message = "Para grabar la pantalla se necesita el permiso de almacenamiento";
        }
        ContextThemeWrapper context = new ContextThemeWrapper(this, R.style.DialogCustom);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        state = new Listeners();
        state.callback = new CallbackAdapter(this, 3);

        int screenSize = (getResources().getConfiguration().screenLayout &
            Configuration.SCREENLAYOUT_SIZE_MASK);

        Configuration configuration = getResources().getConfiguration();
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            if (configuration.fontScale > 1.15f) {
                // Only the first capped value is kept, so onStop restores the device scale; for
                // example, a device scale of 1.3 is stored here and then lowered to 1.15.
                if (originalFontScale == 0f) {
                    originalFontScale = configuration.fontScale;
                }
                configuration.fontScale = 1.15f;
                getResources().updateConfiguration(
                    configuration,
                    getResources().getDisplayMetrics()
                );
            }
        }
    }

    @Override
    public void onStart() {
        if (permissionRequested) {
            permissionRequested = false;
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        int screenSize = (getResources().getConfiguration().screenLayout &
            Configuration.SCREENLAYOUT_SIZE_MASK);
//            font to defaults
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL && originalFontScale != 0f) {
            // Only reached once a scale was capped, so originalFontScale holds the saved device
            // scale.
            getResources().getConfiguration().fontScale = originalFontScale;
            //            update font
            getResources().updateConfiguration(
                getResources().getConfiguration(),
                getResources().getDisplayMetrics()
            );
        }
        requestScreenCapture();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;

        // After a back press, the next focus loss is treated as focused, so requestScreenCapture
        // skips the callback when onStop follows.
        if (backPressed && !hasFocus) {
            backPressed = false;
            windowFocused = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
