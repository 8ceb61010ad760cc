/*
 * Control runs from onCreate through the permission check to startCapture, then the welcome audio,
 * the countdown and showGesture. From there onFrame drives the test, calling nextGesture whenever
 * the current gesture's status turns Valid, until the last one ends in finishWithSelfies or the
 * result screen. The flags capturing and finishedCapture, the index current and the calibration
 * are read and written both by onFrame and by the UI callbacks, and view changes are posted
 * through runOnUiThread. A timeout or a retry calls releaseCamera before startCapture, which
 * rebuilds the gesture list and the calibration, while resets keeps counting across runs.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drareza.capture.Calibration;
import com.drareza.capture.CameraSource;
import com.drareza.capture.CheckStatus;
import com.drareza.capture.EyeOpenCheck;
import com.drareza.capture.Frame;
import com.drareza.capture.Gesture;
import com.drareza.capture.GestureCheck;
import com.drareza.capture.GestureFactory;
import com.drareza.capture.GestureItem;
import com.drareza.capture.HexBase;
import com.drareza.capture.ScreenRecordActivity;
import com.drareza.capture.SoundPlayerFactory;
import com.drareza.capture.TestItem;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.DialogOwnerClickListener;
import com.drareza.vuonboardingsdk.selfie.camera.SelfieCameraSourcePreview;
import com.drareza.vuonboardingsdk.selfie.camera.SelfieOverlayStatusView;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.DispatchRunnable;

/**
 * Selfie liveness capture: a neutral face first (which also calibrates the user's eye and smile
 * scores), then the gestures GestureFactory picks from the intent, each held for its time while
 * every camera frame is scored. When all pass, the neutral frame is stored as the selfie and each
 * gesture frame as a liveness frame in Storage, and RESULT_OK returns with the TestResult;
 * otherwise SelfieResultActivity shows what failed and the user retries or cancels.
 */
public class SelfieActivity extends ScreenRecordActivity implements CameraSource.FrameListener {
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1001;
    // Face frames averaged into the calibration before the neutral check begins.
    private static final int CALIBRATION_FRAMES = 5;

    /**
     * Bound to the main looper, so the inactivity timeout runs on the UI thread whichever thread
     * arms it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks in cancelTimer, startInactivityTimer and
     * onFrame can find and drop the pending post.
     */
    private final Runnable inactivityRunnable = () -> onInactivityTimeout();
    /**
     * Face frames gathered until CALIBRATION_FRAMES of them exist; startCapture clears the list so
     * each run calibrates afresh.
     */
    private final List<Frame> calibrationFrames = new ArrayList<>();

    /**
     * Passed to each new CameraSource; read from the intent with a default of 30.
     */
    private int cameraFrames;
    private int maxInactivitySeconds;
    private int maxResetsBeforeBlock;
    /**
     * Counts inactivity timeouts and retries from the result screen over the life of the activity;
     * startCapture never clears it.
     */
    private int resets;
    private int textColor;
    private int progressCirclesColor;
    private int centerProgressCircleColor;
    private boolean hideGestureInstructionAnimation;
    private boolean muted;
    /**
     * True from the countdown's end until a timeout or the last gesture; onFrame scores nothing
     * while it is false.
     */
    private boolean capturing;
    /**
     * Set once the last gesture is done, so late frames are dropped even if capturing were set
     * again.
     */
    private boolean finishedCapture;

    private ArrayList<Gesture> gestures;
    /**
     * Index into gestures of the gesture being scored; reaching gestures.size() ends the test.
     */
    private int current;
    /**
     * Null until CALIBRATION_FRAMES face frames have been averaged; while null, onFrame only
     * collects frames.
     */
    private Calibration calibration;
    private CameraSource cameraSource;
    /**
     * The player in use for the welcome or a gesture instruction, or null; applyMuteState and
     * onDestroy act on it.
     */
    private MediaPlayer soundPlayer;
    private CountDownTimer countDownTimer;

    private Views views;

    // The views of the screen, looked up once.
    private static final class Views {
        SelfieCameraSourcePreview preview;
        SelfieOverlayStatusView overlay;
        TextView instruction;
        TextView countdown;
        ImageView gestureIcon;
        ImageView finalIndicator;
        ProgressBar progress;
        ProgressBar loader;
        LinearLayout progressCircles;
        View bottomButtons;
        View mute;
        View muteTransparent;
    }

    // region Bridge methods: the listener and runnable classes of this package call these.
    public static void invokeOnWelcomeAudioDone(SelfieActivity activity, MediaPlayer player) { activity.onWelcomeAudioDone(player); }

    public static void invokeReleasePlayer(SelfieActivity activity, MediaPlayer player) { activity.releasePlayer(player); }

    public static void invokeHideBottomButtons(SelfieActivity activity) { activity.hideBottomButtons(); }

    public static void invokeReleaseCamera(SelfieActivity activity) { activity.releaseCamera(); }

    public static void invokeStartInactivityTimer(SelfieActivity activity) { activity.startInactivityTimer(); }

    public static void invokeStartCountdown(SelfieActivity activity) { activity.startCountdown(); }

    public static void invokeUpdateButtonVisibility(SelfieActivity activity) { activity.updateButtonVisibility(); }

    public static void invokeCancelTimer(SelfieActivity activity) { activity.cancelTimer(); }

    public static void invokeResetProgressCircles(SelfieActivity activity) { activity.resetProgressCircles(); }

    public static void invokeApplyMuteState(SelfieActivity activity, boolean muted) { activity.applyMuteState(muted); }

    public static void invokeSetLoadingUi(SelfieActivity activity, boolean loading) { activity.setLoadingUi(loading); }

    public static void invokeUpdateFaceOverlay(SelfieActivity activity, Boolean faceDetected) { activity.updateFaceOverlay(faceDetected); }

    public static void invokeUpdateOverlayState(SelfieActivity activity, Boolean testBegun) { activity.updateOverlayState(testBegun); }

    /**
     * The four close and back entries all open the same exit confirmation, and the two mute
     * entries share onMuteClicked.
     */
    public static void invokeOnAltCloseClicked(SelfieActivity activity, View view) { activity.onCloseClicked(view); }

    public static void invokeOnTopCloseClicked(SelfieActivity activity, View view) { activity.onCloseClicked(view); }

    public static void invokeOnMuteTransparentClicked(SelfieActivity activity, View view) { activity.onMuteClicked(view); }

    public static void invokeOnMuteClicked(SelfieActivity activity, View view) { activity.onMuteClicked(view); }

    public static void invokeOnCloseClicked(SelfieActivity activity, View view) { activity.onCloseClicked(view); }

    public static void invokeOnBackCloseClicked(SelfieActivity activity, View view) { activity.onCloseClicked(view); }

    public static void invokeSetLoaderIcon(SelfieActivity activity, int drawableRes) { activity.setLoaderIcon(drawableRes); }

    public static void invokeShowFinalIndicator(SelfieActivity activity, int drawableRes) { activity.showFinalIndicator(drawableRes); }

    public static void invokeHandleRetryResult(SelfieActivity activity, ActivityResult result) { activity.handleRetryResult(result); }

    public static void invokeHandleScreenRecordResult(SelfieActivity activity, ActivityResult result) { activity.handleScreenRecordResult(result); }

    public static void invokeFailCameraPermission(SelfieActivity activity) { activity.failCameraPermission(); }

    public static void invokeResumeIfCurrent(SelfieActivity activity, String key) { activity.resumeIfCurrent(key); }

    public static void invokeUpdateInstruction(SelfieActivity activity, String text) { activity.updateInstruction(text); }

    public static void invokeUpdateProgressPercent(SelfieActivity activity, Double progress) { activity.updateProgressPercent(progress); }

    /**
     * Receives both buttons of the exit dialog; onAlertButton tells them apart by which.
     */
    public static void onAlertButtonClick(SelfieActivity activity, DialogInterface dialog, int which) { activity.onAlertButton(dialog, which); }
    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_selfie);
        Intent intent = getIntent();
        // Defaults apply when an extra is absent: 30 camera frames, 60 seconds of inactivity and 3
        // resets before the screen ends.
        cameraFrames = intent.getIntExtra(getString(R.string.CAMERA_FRAMES), 30);
        maxInactivitySeconds = intent.getIntExtra(getString(R.string.MAX_INACTIVITY_SECONDS), 60);
        maxResetsBeforeBlock = intent.getIntExtra(getString(R.string.MAX_RESETS_BEFORE_BLOCK), 3);
        hideGestureInstructionAnimation = intent.getBooleanExtra(getString(R.string.HIDE_GESTURE_INSTRUCTION_ANIMATION), false);
        // An absent or empty colour string keeps the fallback, while a string Color.parseColor
        // cannot read throws IllegalArgumentException.
        textColor = parseColor(intent.getStringExtra(getString(R.string.TEXT_COLOR)), Color.BLACK);
        progressCirclesColor = parseColor(intent.getStringExtra(getString(R.string.PROGRESS_CIRCLES_COLOR)), Color.GRAY);
        centerProgressCircleColor = parseColor(intent.getStringExtra(getString(R.string.CENTER_PROGRESS_CIRCLE_COLOR)), Color.RED);

        views = new Views();
        views.preview = findViewById(R.id.selfie_preview);
        views.overlay = findViewById(R.id.selfie_overlay);
        views.instruction = findViewById(R.id.textView_instruction);
        views.countdown = findViewById(R.id.textView_countdown);
        views.gestureIcon = findViewById(R.id.imageView_gesture);
        views.finalIndicator = findViewById(R.id.imageView_final);
        views.progress = findViewById(R.id.progressBar_gesture);
        views.loader = findViewById(R.id.progressBar_loading);
        views.progressCircles = findViewById(R.id.linearLayout_progress_circles);
        views.bottomButtons = findViewById(R.id.linearLayout_bottom_buttons);
        views.mute = findViewById(R.id.button_mute);
        views.muteTransparent = findViewById(R.id.button_mute_transparent);
        views.instruction.setTextColor(textColor);
        views.countdown.setTextColor(textColor);
        // SRC_IN tints only the drawn pixels of the progress drawable, white when no colour is
        // given.
        views.progress.getProgressDrawable().setColorFilter(
                parseColor(intent.getStringExtra(getString(R.string.PROGRESS_BAR_COLOR)), Color.WHITE), PorterDuff.Mode.SRC_IN);
        String colorHex = OnboardingUtils.getIntentString(intent, "", getString(R.string.COLOR_HEX), getString(R.string.COLOR));
        // With no colour given, the bottom bar stays transparent.
        views.bottomButtons.setBackgroundColor(parseColor(colorHex, Color.TRANSPARENT));

        findViewById(R.id.btClose_alt).setOnClickListener(new SelfieClickListener(this, 0));
        findViewById(R.id.btClose_top).setOnClickListener(new SelfieClickListener(this, 1));
        views.muteTransparent.setOnClickListener(new SelfieClickListener(this, 2));
        views.mute.setOnClickListener(new SelfieClickListener(this, 3));
        findViewById(R.id.button_close).setOnClickListener(new SelfieClickListener(this, 4));
        findViewById(R.id.btBack).setOnClickListener(new SelfieClickListener(this, 5));

        // The camera opens only once the permission is held; otherwise startCapture waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) return;
        // An empty grant array means the request was interrupted, and it counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            // Without the camera there is nothing to capture; the dialog's button ends the screen.
            new MessageDialog.Builder(this)
                    .setTitle("Cámara")
                    .setMessage("Para tomar la selfie se necesita el permiso de cámara")
                    .setShowNegativeButton(false)
                    .setOnPositiveListener(new SelfieResultCallback(this, 0))
                    .build()
                    .show();
        }
    }

    /**
     * Builds a new gesture list (neutral face first), clears earlier selfies and starts the camera;
     * the gestures begin after the welcome audio and the countdown.
     */
    private void startCapture() {
        // Clearing at the start means a restarted run begins with no stored selfies from the run
        // before.
        Storage.getInstance().clearSelfies();
        gestures = new ArrayList<>();
        // The neutral check always sits at index 0; nextGesture uses it in the pass condition and
        // finishWithSelfies stores it as the selfie.
        gestures.add(new EyeOpenCheck("Mirá a la cámara", "SN", 0, 2, 2, 60, "Mantener la cara frente a la cámara, sin gestos."));
        gestures.addAll(GestureFactory.createGestures(this, getIntent()));
        current = 0;
        // Reset so the new run recalibrates from its own first face frames.
        calibration = null;
        calibrationFrames.clear();
        finishedCapture = false;
        runOnUiThread(new SelfieActionRunnable(this, 6));

        // The activity is both context and frame listener, so each frame arrives in onFrame.
        cameraSource = new CameraSource(this, this, cameraFrames);
        try {
            // If the preview cannot start, the screen ends with the camera error and the camera
            // source is never started.
            views.preview.start(cameraSource);
        } catch (IOException e) {
            failCameraPermission();
            return;
        }
        cameraSource.start();

        // The current mute flag goes to the player. When no player comes back, the welcome step is
        // skipped by calling its completion handler directly with null.
        soundPlayer = SoundPlayerFactory.createPlayer(R.raw.selfie_welcome, getApplicationContext(), new MediaCompletionListener(this, 0), muted);
        if (soundPlayer == null) {
            onWelcomeAudioDone(null);
        }
    }

    private void onWelcomeAudioDone(MediaPlayer player) {
        releasePlayer(player);
        runOnUiThread(new SelfieActionRunnable(this, 3));
    }

    private void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
        // The field is cleared only when the released player is the current one, so an older
        // player finishing cannot drop a newer instruction player.
        if (player == soundPlayer) {
            soundPlayer = null;
        }
    }

    // Counts down from three on screen, then starts taking frames for the first gesture.
    private void startCountdown() {
        // Cancels any earlier countdown and inactivity post, so a restart never runs two of them
        // at once.
        cancelTimer();
        setLoadingUi(false);
        countDownTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                views.countdown.setVisibility(View.VISIBLE);
                // Rounds the remaining time up to whole seconds: 2990 ms shows 3, 1995 ms shows 2
                // and 980 ms shows 1.
                views.countdown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                views.countdown.setVisibility(View.GONE);
                // Frames count only from here, and the overlay is told the test has begun before
                // the first gesture is shown.
                capturing = true;
                runOnUiThread(new SelfieBoxedBooleanRunnable(SelfieActivity.this, Boolean.TRUE, 1));
                runOnUiThread(new SelfieActionRunnable(SelfieActivity.this, 0));
                showGesture();
            }
        }.start();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Also drops the pending inactivity timeout, so one call stops both timers.
        handler.removeCallbacks(inactivityRunnable);
    }

    // A gesture not begun within maxInactivitySeconds restarts the test.
    private void startInactivityTimer() {
        handler.removeCallbacks(inactivityRunnable);
        // Removing first keeps a single pending timeout. Multiplying by 1000L does the arithmetic
        // in long, so the default of 60 seconds posts it 60000 ms later.
        handler.postDelayed(inactivityRunnable, maxInactivitySeconds * 1000L);
    }

    // Counts a reset and starts the test again; past maxResetsBeforeBlock the screen ends.
    private void onInactivityTimeout() {
        // Stops scoring at once, so frames arriving during the restart are ignored.
        capturing = false;
        resets++;
        LogUtils.addSecurityEventMessage("Inactividad");
        // With the default limit of 3, the fourth counted reset ends the screen. Retries from the
        // result screen add to the same count, but only this path compares it.
        if (resets > maxResetsBeforeBlock) {
            finishWithError("Se superó la cantidad de reintentos permitidos", "MAX_RESETS_ERROR");
            return;
        }
        // The old camera is stopped before startCapture opens a new source and builds a new
        // gesture list.
        releaseCamera();
        startCapture();
    }

    // One circle per gesture, the current one in the center colour.
    private void resetProgressCircles() {
        views.progressCircles.removeAllViews();
        for (int i = 0; i < gestures.size(); i++) {
            View circle = new View(this);
            // 12 dp in pixels: at density 2.0 each circle is 24 px wide, with 12 px margins on
            // both sides.
            int size = (int) (12 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            circle.setLayoutParams(params);
            // Only the circle at current gets the center colour; the rest use the circles colour.
            circle.setBackgroundColor(i == current ? centerProgressCircleColor : progressCirclesColor);
            views.progressCircles.addView(circle);
        }
    }

    private void showGesture() {
        Gesture gesture = gestures.get(current);
        runOnUiThread(new SelfieStringRunnable(this, gesture.getTitle(), 1));
        runOnUiThread(new SelfieIntRunnable(this, gesture.getDrawableRes(), 0));
        runOnUiThread(new DispatchRunnable(this, 0.0, 5));
        runOnUiThread(new SelfieActionRunnable(this, 6));
        // Each gesture gets its own inactivity window, which onFrame cancels on the gesture's
        // first valid frame.
        startInactivityTimer();
        // Gestures whose instruction resource is 0 play no audio. The mute flag is passed so the
        // new player starts at the user's choice.
        if (gesture.getInstructionRes() != 0) {
            // Frames keep being scored while the instruction plays; the player is released at its
            // end.
            soundPlayer = SoundPlayerFactory.createPlayer(gesture.getInstructionRes(), getApplicationContext(), new MediaCompletionListener(this, 1), muted);
        }
    }

    /**
     * Scores one camera frame against the current gesture. A frame without a face only changes
     * the overlay. The first CALIBRATION_FRAMES faces set the user's neutral baseline.
     */
    @Override
    public void onFrame(Bitmap image, Frame frame) {
        // The face overlay follows every frame, face or not, before any scoring check.
        runOnUiThread(new SelfieBoxedBooleanRunnable(this, frame != null, 0));
        // Nothing is scored before the countdown ends, after the last gesture, or without a face.
        if (!capturing || finishedCapture || frame == null) return;
        if (calibration == null) {
            calibrationFrames.add(frame);
            // The frame that brings the list to five builds the calibration but is not scored
            // itself.
            if (calibrationFrames.size() < CALIBRATION_FRAMES) return;
            calibration = new Calibration();
            for (Frame f : calibrationFrames) {
                // Each frame adds its score divided by the list size, so each base ends as the
                // mean: left-eye scores of 0.8, 0.9, 1.0, 0.9 and 0.9 give 0.9.
                calibration.leftEyeBase += f.leftEyeScore / calibrationFrames.size();
                calibration.rightEyeBase += f.rightEyeScore / calibrationFrames.size();
                calibration.smileBase += f.smileScore / calibrationFrames.size();
            }
            return;
        }
        Gesture gesture = gestures.get(current);
        // Read before checkFrame, so the frame that starts the gesture can be told apart from
        // later ones.
        boolean wasStarted = gesture.isStarted();
        boolean valid = gesture.checkFrame(frame, calibration);
        if (!wasStarted) {
            // Until the pose is first seen, invalid frames change nothing and the inactivity timer
            // keeps running.
            if (!valid) return;
            // The first frame showing the pose starts the gesture's hold time.
            gesture.start();
            handler.removeCallbacks(inactivityRunnable);
        }
        // Once the gesture has started, invalid frames still reach the progress and status below,
        // but only valid ones are offered as the gesture's stored image.
        if (valid) {
            gesture.setFrameIfEmpty(image);
        }
        // Progress is capped at 1.0 for the bar, so a gesture reporting 1.2 shows 100.
        runOnUiThread(new DispatchRunnable(this, Math.min(gesture.getProgress(), 1.0), 5));
        CheckStatus status = gesture.getStatus();
        // Any other status leaves the gesture current and waits for more frames.
        if (status == CheckStatus.Valid) {
            nextGesture();
        }
    }

    private void nextGesture() {
        current++;
        if (current < gestures.size()) {
            showGesture();
            return;
        }
        // Both flags are set before the result work, so frames arriving meanwhile are dropped.
        finishedCapture = true;
        capturing = false;
        runOnUiThread(new SelfieActionRunnable(this, 1));
        runOnUiThread(new SelfieBooleanRunnable(this, true, 1));
        String[] invalidLabels = HexBase.getInvalidLabels(gestures);
        // Passing needs no invalid label from HexBase and a Valid result on the neutral check at
        // index 0.
        boolean passed = invalidLabels.length == 0 && gestures.get(0).getResult() == CheckStatus.Valid;
        for (Gesture gesture : gestures) {
            LogUtils.addGestureToLog(gesture);
        }
        LogUtils.getLog(passed);
        LogUtils.log(LogUtils.getLogBody());
        runOnUiThread(new SelfieIntRunnable(this, passed ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_delete, 1));
        if (passed) {
            finishWithSelfies();
        } else {
            Intent intent = new Intent(this, SelfieResultActivity.class);
            // The result screen gets the invalid labels as help text, or the neutral check's help
            // text when there are none, plus every extra of this screen's intent.
            intent.putExtra("helpMessages", invalidLabels.length > 0 ? invalidLabels : new String[]{gestures.get(0).getHelpText()});
            intent.putExtras(getIntent());
            permissionLauncher.launch(intent, new SelfieResultCallback(this, 0));
        }
    }

    // The neutral frame is the selfie; each gesture's frame is a liveness frame under its key.
    private void finishWithSelfies() {
        Storage storage = Storage.getInstance();
        // Cleared again so that Storage holds only this run's frames.
        storage.clearSelfies();
        List<TestItem> items = new ArrayList<>();
        for (Gesture gesture : gestures) {
            SelfieBody body = new SelfieBody(gesture.getKey(), gesture.getFrameBase64());
            // Compared by reference with the first element. The neutral check becomes the selfie
            // and a plain TestItem; every other gesture becomes a liveness frame and a
            // GestureItem, so each of those must be a GestureCheck.
            if (gesture == gestures.get(0)) {
                storage.getSelfies().add(body);
                items.add(new TestItem(gesture.getKey()));
            } else {
                storage.addAnalysisSelfies(body);
                items.add(new GestureItem((GestureCheck) gesture));
            }
        }
        Intent resultIntent = new Intent();
        // The count leaves out the neutral check, so four gestures in the list give 3.
        resultIntent.putExtra("testResult", new TestResult(gestures.size() - 1, items));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void finishWithError(String message, String code) {
        // Stops the camera before finishing so that no more frames arrive.
        releaseCamera();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("errorMessage", message);
        resultIntent.putExtra("errorCode", code);
        // Errors return RESULT_CANCELED with a message and a code such as MAX_RESETS_ERROR or
        // CANCELLED.
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    // Restart and tutorial both start the test again; anything else ends the screen.
    private void handleRetryResult(ActivityResult result) {
        Intent data = result.getData();
        // Only RESULT_OK with data that sets restart or tutorial starts again; a null intent or
        // any other result cancels.
        if (result.getResultCode() == RESULT_OK && data != null
                && (data.getBooleanExtra("restart", false) || data.getBooleanExtra("tutorial", false))) {
            // Counted like an inactivity reset, although the limit is checked only on timeout.
            resets++;
            releaseCamera();
            startCapture();
        } else {
            finishWithError("Captura cancelada", "CANCELLED");
        }
    }

    private void handleScreenRecordResult(ActivityResult result) {
        // Any result other than RESULT_OK shows the storage message, and nothing else happens.
        if (result.getResultCode() != RESULT_OK) {
            showStorageMessage();
        }
    }

    private void failCameraPermission() {
        finishWithError("Sin permiso de cámara", "CAMERA_PERMISSION_ERROR");
    }

    private void resumeIfCurrent(String key) {
        // Resumes only while the test is unfinished and the key names the gesture at current, so a
        // call tied to an earlier gesture has no effect. The bound check keeps get inside the
        // list.
        if (!finishedCapture && current < gestures.size() && gestures.get(current).getKey().equals(key)) {
            capturing = true;
        }
    }

    private void onCloseClicked(View view) {
        new AlertDialog.Builder(this)
                .setMessage("¿Desea salir de la captura?")
                .setPositiveButton("Si", new DialogOwnerClickListener(this, 2))
                .setNegativeButton("No", new DialogOwnerClickListener(this, 2))
                .show();
    }

    private void onAlertButton(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the positive button ends the screen; the negative one just closes the dialog and
        // capture goes on.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            finishWithError("Captura cancelada", "CANCELLED");
        }
    }

    private void onMuteClicked(View view) {
        // The flag is also passed to createPlayer for each later player, so audio created after
        // this follows it.
        muted = !muted;
        runOnUiThread(new SelfieBooleanRunnable(this, muted, 0));
    }

    private void applyMuteState(boolean muted) {
        if (soundPlayer != null) {
            // Volume 0 silences the current player without stopping it, and 1 restores full
            // volume.
            float volume = muted ? 0f : 1f;
            soundPlayer.setVolume(volume, volume);
        }
        views.mute.setSelected(muted);
        views.muteTransparent.setSelected(muted);
    }

    private void hideBottomButtons() {
        views.bottomButtons.setVisibility(View.GONE);
    }

    private void updateButtonVisibility() {
        // The buttons show only while no gesture is being captured.
        views.bottomButtons.setVisibility(capturing ? View.GONE : View.VISIBLE);
    }

    private void setLoadingUi(boolean loading) {
        views.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the instruction's space in the layout while the loader shows.
        views.instruction.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateFaceOverlay(Boolean faceDetected) {
        views.overlay.setFaceDetected(faceDetected);
        views.overlay.invalidate();
    }

    private void updateOverlayState(Boolean testBegun) {
        views.overlay.setTestBegun(testBegun);
        views.overlay.invalidate();
    }

    private void setLoaderIcon(int drawableRes) {
        views.gestureIcon.setImageResource(drawableRes);
        // The icon is hidden when the intent asks to hide gesture animations or when the resource
        // is 0.
        views.gestureIcon.setVisibility(hideGestureInstructionAnimation || drawableRes == 0 ? View.GONE : View.VISIBLE);
    }

    private void showFinalIndicator(int drawableRes) {
        views.finalIndicator.setImageResource(drawableRes);
        views.finalIndicator.setVisibility(View.VISIBLE);
    }

    private void updateInstruction(String text) {
        views.instruction.setText(text);
    }

    private void updateProgressPercent(Double progress) {
        // Fraction to percent: 0.374 rounds to 37.
        views.progress.setProgress((int) Math.round(progress * 100));
    }

    private void releaseCamera() {
        // The null check makes repeated calls harmless, and the preview is released on every call.
        if (cameraSource != null) {
            cameraSource.stop();
            cameraSource = null;
        }
        views.preview.release();
    }

    private static int parseColor(String hex, int fallback) {
        // Null and empty both mean that no colour was given.
        if (hex == null || hex.isEmpty()) return fallback;
        return Color.parseColor(hex);
    }

    /**
     * Called when the screen goes to the background during the capture: the test may not go on
     * unseen, so the screen ends with an error.
     */
    @Override
    public void startRecording() {
        // Acts only while a camera source exists, that is from startCapture until releaseCamera or
        // onDestroy clears it.
        if (cameraSource != null) {
            finishWithError("Fin incorrecto: No está permitida la salida a segundo plano", "BACKGROUND_TASKING_ERROR");
        }
    }

    @Override
    public void onDestroy() {
        // Removes the countdown and any pending inactivity post, so neither runs against a
        // destroyed activity.
        cancelTimer();
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        // Stops the camera directly without touching the preview views.
        if (cameraSource != null) {
            cameraSource.stop();
            cameraSource = null;
        }
        super.onDestroy();
    }
}
