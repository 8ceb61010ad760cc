/*
 * Shows a full-screen tutorial page configured entirely by intent extras (background color, title,
 * description, next-button text, image name, orientation, close-button flag), with the image and
 * close icon taken from the app's onboarding_resources assets and bundled drawables as fallback.
 * Both next controls finish with RESULT_OK and a "complete" extra set to true; the close icon, the
 * back key and the permission-denied dialog finish without setting a result, so the caller sees
 * the default cancelled result. Every creation also checks camera permission, using request code 2
 * for both the direct request and the snackbar-triggered one.
 */
package com.drareza.vuonboardingsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.vuonboardingsdk.selfie.utils.BitmapResizer;

import java.io.IOException;
import java.io.InputStream;

public class TutorialActivity extends AppCompatActivity {

    /**
     * Kept as a field because loadCloseButton reads its current drawable to size the replacement
     * icon, after onCreate has looked it up.
     */
    private ImageView closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; calling it after the layout is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tutorial);

        LinearLayout bottomBar = findViewById(R.id.linearLayout_bottom);
        TextView tutorialTitle = findViewById(R.id.textView_tutorial_title);
        TextView tutorialDescription = findViewById(R.id.textView_tutorial_description);
        TextView nextTextView = findViewById(R.id.tv_next);
        ImageButton nextButton = findViewById(R.id.next);
        closeView = findViewById(R.id.ivClose);

        Intent receivedIntent = getIntent();

        // Missing string extras come back null and are handled below: a null color falls back to a
        // resource, while an empty or null title, description or next text hides or keeps the
        // default control.
        String backgroundColorTutI = receivedIntent.getStringExtra("color");
        String title = receivedIntent.getStringExtra("tutorialTitle");
        String description = receivedIntent.getStringExtra("tutorialDescription");
        String nextButtonText = receivedIntent.getStringExtra("tutorialNextButtonText");
        String tutorialImageName = receivedIntent.getStringExtra("image");
        // Without the extras, orientation defaults to 0 (portrait) and the close button defaults
        // to visible.
        int tutorialOrientation = receivedIntent.getIntExtra("tutorialOrientation", 0);
        boolean closeEnabled = receivedIntent.getBooleanExtra("buttonTutorialCloseEnabled", true);

        // 1 requests the landscape layout
        if (tutorialOrientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Only landscape changes the bottom bar height; portrait keeps the height from the
            // layout.
            ViewGroup.LayoutParams params = bottomBar.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.appIntroBottomBarHeightLand);
            bottomBar.setLayoutParams(params);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Color.parseColor later throws IllegalArgumentException for an unparseable string, so
        // both the extra and this resource must hold a value it accepts, such as "#RRGGBB".
        if (backgroundColorTutI == null)
            backgroundColorTutI = getResources().getString(R.string.color);

        if (closeEnabled) {
            closeView.setVisibility(View.VISIBLE);
            loadCloseButton();
            closeView.setOnClickListener(this::onCloseClicked);
        } else {
            closeView.setVisibility(View.GONE);
        }

        if (title == null || title.equals("")) {
            tutorialTitle.setVisibility(View.GONE);
        }

        if (description == null || description.equals("")) {
            tutorialDescription.setVisibility(View.GONE);
        }

        // A custom label swaps the image button for the text view; both controls end the screen
        // the same way.
        if (nextButtonText != null && !nextButtonText.equals("")) {
            nextButton.setVisibility(View.GONE);
            nextTextView.setVisibility(View.VISIBLE);
            nextTextView.setText(nextButtonText);
        }

        // finish() only schedules closing, so without an image the remaining setup below still
        // runs on this instance.
        if (tutorialImageName != null && !tutorialImageName.isEmpty()) {
            loadImage(tutorialImageName);
        } else {
            finish();
        }

        bottomBar.setBackgroundColor(Color.parseColor(backgroundColorTutI));
        tutorialTitle.setText(title);
        tutorialDescription.setText(description);

        nextButton.setOnClickListener(this::onNextClicked);
        nextTextView.setOnClickListener(this::onTextNextClicked);

        // Runs on every creation, including after rotation, so an already granted permission is a
        // no-op while a missing one is requested again.
        checkCameraPermission();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 2 is the request code used by both permission request paths; other codes go to the
        // superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array, as when the request is interrupted, is treated the same as a
        // denial and leads to the exit dialog.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.app_name)).setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok, this::exitOnDialogClick).show();
        }
    }

    private void exitOnDialogClick(DialogInterface dialog, int which) {
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void loadTutorialImage(String image, InputStream assetStream, int defaultDrawableId) {
        boolean imageLoaded;
        if (assetStream != null) {
            try {
                Glide.with(this)
                    .load(Uri.parse(String.format("file:///android_asset/onboarding_resources/%s", image)))
                    .into((ImageView) findViewById(R.id.tutorial_gif));

                imageLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                imageLoaded = false;
            }
        } else {
            imageLoaded = false;
        }

        if (imageLoaded == false && defaultDrawableId > 0) {
            Glide.with(this)
                .load(defaultDrawableId)
                .into((ImageView) findViewById(R.id.tutorial_gif));
        }

    }

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissionWithRationale();
        }
    }

    private void requestCameraPermissionWithRationale() {
        String[] requiredPermissions = {"android.permission.CAMERA"};
        // When no rationale is due, typically the first request, the system dialog is shown
        // directly; otherwise an indefinite snackbar (duration -2) waits for the user to tap OK
        // before requesting.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 2);
        } else {
            final TutorialActivity activity = this;
            View.OnClickListener listener = (view) -> TutorialActivity.requestCameraPermission(activity, requiredPermissions, view);
            Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale, -2)
                    .setAction(R.string.ok, listener).show();
        }
    }

    /**
     * Static so the lambda captures only the activity and array; it issues the same request code 2
     * that onRequestPermissionsResult filters on.
     */
    private static void requestCameraPermission(final Activity activity, final String[] permissions, View view) {
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }

    private void onNextClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("complete", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Produces exactly the same result as onNextClicked, so either control completes the tutorial.
     */
    private void onTextNextClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("complete", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadImage(String name) {
        InputStream assetStream = openAsset(name);
        // Any name containing "front" picks the front fallback; every other name, e.g. "back.gif",
        // picks the back one.
        int defaultResourceId = name.contains("front") ? R.drawable.front_help : R.drawable.back_help;
        loadTutorialImage(name, assetStream, defaultResourceId);
    }

    private void loadCloseButton() {
        InputStream assetStream = openAsset("closeButton.png");
        if (assetStream != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(assetStream);
            // The decoded bitmap is scaled to the intrinsic width of the drawable the layout
            // placed in the view, so the view must already have one; if the asset is missing the
            // layout icon stays.
            closeView.setImageBitmap(BitmapResizer.resize(bitmap, closeView.getDrawable().getIntrinsicWidth()));
        }
    }

    /**
     * Returns null when the asset under onboarding_resources cannot be opened; the IOException is
     * only printed, so callers must null-check.
     */
    private InputStream openAsset(String name) {
        String path = String.format("onboarding_resources/%s", name);

        InputStream assetStream = null;
        AssetManager assets = getAssets();
        try {
            assetStream = assets.open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return assetStream;
    }
}
