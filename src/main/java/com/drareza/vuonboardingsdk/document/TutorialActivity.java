/*
 * Shows a tutorial image with an optional title, description and close button, then tells the
 * caller whether the user went through it. The image named by the "image" extra is loaded with
 * Glide from assets/onboarding_resources, falling back to a bundled front or back drawable. With
 * no image name, the screen finishes at once. Tapping next, as a button or as text, returns
 * RESULT_OK with "complete" true; close, back, the permission-denied dialog and startRecording end
 * without that result. On creation the camera permission is checked and, if missing, requested
 * with code 2, which onRequestPermissionsResult matches.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.ScreenRecordActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.io.IOException;
import java.io.InputStream;

// Pantalla de tutorial: el usuario presiona el botón "siguiente" y se devuelve el resultado al llamador.
@SuppressLint("SourceLockedOrientationActivity")
public class TutorialActivity extends ScreenRecordActivity {

    // Vistas del tutorial
    private ImageView closeButton;

    // Cierra la pantalla sin completar el tutorial.
    private void closeTutorial(View v) {
        finish();
    }

    // Confirma el tutorial y devuelve RESULT_OK al llamador para continuar con la captura.
    private void confirmAndFinish(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("complete", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The view argument is unused; request code 2 must match the code onRequestPermissionsResult
     * checks, or a denial would not show the closing dialog.
     */
    static void requestCameraPermission(final Activity activity, final String[] permissions, View view) {
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissionIfNecessary();
        }
    }

    private void requestCameraPermissionIfNecessary() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed the permission is requested at once; otherwise an indefinite
        // Snackbar explains it and requests it only when OK is tapped.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // No hace falta mostrar la explicación; se solicita el permiso directamente.
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        View.OnClickListener listener = view -> requestCameraPermission(this, permissions, view);

        Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
    }

    // Carga la imagen del botón de cierre desde los assets.
    private void loadCloseButton() {
        InputStream closeImageStream = openAsset("closeButton.png");
        if (closeImageStream != null) {
            Bitmap closeBitmap = BitmapFactory.decodeStream(closeImageStream);
            // The asset is scaled to the intrinsic width of the drawable the layout already gives
            // the view, so the new image keeps the placeholder's width; with no asset the
            // placeholder stays.
            closeBitmap = ImageUtils.scaleToWidth(closeBitmap, closeButton.getDrawable().getIntrinsicWidth());
            closeButton.setImageBitmap(closeBitmap);
        }
    }

    /**
     * Static entry points that forward to the private handlers; onSecondaryClick and
     * onTertiaryClick reach methods with identical effect.
     */
    public static void onAlertButtonClick(TutorialActivity activity, DialogInterface dialog, int which) { activity.closeOnDialog(dialog, which); }
    public static void onPrimaryClick(TutorialActivity activity, View v) { activity.closeTutorial(v); }
    public static void onSecondaryClick(TutorialActivity activity, View v) { activity.confirmAndFinish(v); }
    public static void onTertiaryClick(TutorialActivity activity, View v) { activity.completeTutorial(v); }

    private void closeOnDialog(final DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void startRecording() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller receives RESULT_CANCELED, the Activity default.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before layout setup; the value 1 selects the taller landscape bottom bar below, and
        // onResume treats 0 as portrait.
        int orientation = intent.getIntExtra("tutorialOrientation", 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_tutorial);

        LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_bottom);
        TextView tutorialTitle = (TextView) findViewById(R.id.textView_tutorial_title);
        TextView tutorialDescription = (TextView) findViewById(R.id.textView_tutorial_description);
        ImageButton nextButton = (ImageButton) findViewById(R.id.next);
        TextView nextText = (TextView) findViewById(R.id.tv_next);
        closeButton = (ImageView) findViewById(R.id.ivClose);

        // Obtener los parámetros
        String color = OnboardingUtils.getIntentString(intent, getResources().getString(R.string.color),
                getString(R.string.COLOR_HEX), getString(R.string.COLOR));

        // An explicit HIDE_TUTORIAL_CLOSE_BUTTON extra wins. Without it, the button is hidden only
        // when BUTTON_CLOSE_TUTORIAL_ENABLED is false: that gives !false = true, so the button is
        // hidden. With neither extra the result is !true = false, and the button is shown.
        boolean hideTutorialCloseButton = intent.getBooleanExtra(getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON),
                !intent.getBooleanExtra(getString(R.string.BUTTON_CLOSE_TUTORIAL_ENABLED), true));

        if (!hideTutorialCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
            loadCloseButton();
            closeButton.setOnClickListener(view -> closeTutorial(view));
        } else {
            closeButton.setVisibility(View.GONE);
        }

        String title = OnboardingUtils.getIntentString(intent, "", getString(R.string.TUTORIAL_TITLE));

        String description = OnboardingUtils.getIntentString(intent, "",
                getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION));

        String nextButtonText = OnboardingUtils.getIntentString(intent, "Continuar",
                getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT));

        if (orientation == 1) {
            ViewGroup.LayoutParams layoutParams = bottomLayout.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.appIntroBottomBarHeightLand);
            bottomLayout.setLayoutParams(layoutParams);
        }

        // Both lookups pass an empty fallback, and an empty value hides the view instead of
        // leaving blank space.
        if ("".equals(title)) {
            tutorialTitle.setVisibility(View.GONE);
        }
        if ("".equals(description)) {
            tutorialDescription.setVisibility(View.GONE);
        }

        if (!"".equals(nextButtonText)) {
            nextButton.setVisibility(View.GONE);
            nextText.setVisibility(View.VISIBLE);
            nextText.setText(nextButtonText);
        }

        String tutorialImage = intent.getStringExtra("image");

        if (tutorialImage != null && !tutorialImage.isEmpty()) {
            showTutorialImage(tutorialImage);
        } else {
            // finish() does not end onCreate, so the rest of the setup still runs; the caller gets
            // RESULT_CANCELED because no result was set.
            finish();
        }

        bottomLayout.setBackgroundColor(Color.parseColor(color));

        tutorialTitle.setText(title);
        tutorialDescription.setText(description);

        nextButton.setOnClickListener(view -> confirmAndFinish(view));
        // The button and the text call different methods, but both set RESULT_OK with "complete"
        // true.
        nextText.setOnClickListener(view -> completeTutorial(view));

        checkCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes go to the base class; only code 2 belongs to the camera request made
        // here.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults, which Android returns when the request is interrupted, counts as
        // a denial and shows the dialog.
        if ((grantResults.length != 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            return;
        }

        // The dialog's only button finishes the screen without setting a result.
        DialogInterface.OnClickListener listener = (dialog, which) -> closeOnDialog(dialog, which);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = getIntent();
        int orientation = intent.getIntExtra("tutorialOrientation", 0);
        // Applied on every resume from the same extra read in onCreate: 0 locks portrait, and any
        // other value passes false.
        setPortrait(orientation == 0);
    }

    // Abre un recurso incluido en assets.
    private InputStream openAsset(String fileName) {
        String resourcesPath = "onboarding_resources";

        // Example: "front_help.gif" opens onboarding_resources/front_help.gif. On IOException the
        // stack trace is printed and null is returned, which callers treat as "no asset".
        String filePath = String.format("%s/%s", resourcesPath, fileName);

        InputStream result = null;

        AssetManager manager = getAssets();

        try {
            result = manager.open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void showTutorialImage(String imageURI) {
        InputStream defaultStream = null;
        int defaultImageId = 0;

        // Any name containing "front" falls back to front_help, and every other name falls back to
        // back_help.
        if (imageURI.contains("front")) {
            defaultImageId = R.drawable.front_help;
        } else {
            defaultImageId = R.drawable.back_help;
        }

        defaultStream = openAsset(imageURI);

        loadTutorialImage(imageURI, defaultStream, defaultImageId);
    }

    // Carga una imagen del tutorial (gif o imagen), con una imagen por defecto como respaldo.
    private void loadTutorialImage(String imageURI, InputStream defaultStream, int defaultImageId) {
        if (defaultStream != null) {
            // Any exception while building the Glide request is swallowed, and the bundled
            // drawable is loaded instead.
            try {
                RequestManager manager = Glide.with(this);
                Uri uri = Uri.parse(String.format("file:///android_asset/onboarding_resources/%s", imageURI));
                manager.load(uri)
                        .into((ImageView) findViewById(R.id.tutorial_gif));
                return;
            } catch (Exception ex) {
            }
        }

        // showTutorialImage always passes one of two generated drawable IDs, which are positive,
        // so this fallback runs whenever the asset branch did not return.
        if (defaultImageId > 0) {
            Glide
                    .with(this)
                    .load(defaultImageId)
                    .into((ImageView) findViewById(R.id.tutorial_gif));
        }
    }

    private void completeTutorial(View v) {
        // Same result as confirmAndFinish; the text label calls this method.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("complete", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
