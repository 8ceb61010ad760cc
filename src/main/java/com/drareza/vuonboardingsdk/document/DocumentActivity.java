/*
 * Runs a camera screen that captures one side of an identity document, decodes its barcode and
 * lets the user confirm the picture before the result is returned. Intent extras are read into the
 * subclass's parameters first. Then either a tutorial activity runs and its result starts capture,
 * or capture starts at once once camera permission is granted. Camera frames go to the subclass
 * through onFrameAvailable. The subclass calls the blur, glare and dark checks, which can block
 * capture and show a retry dialog, and it calls scanBarcode and openPreview. Every failure or
 * cancel path goes through finishWithError, which sets a cancelled result with a numeric error and
 * logs the capture to the onboarding service.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.BlurDetector;
import com.drareza.capture.CameraController;
import com.drareza.capture.CameraHolder;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.ScreenRecordActivity;
import com.drareza.capture.SessionStore;
import com.drareza.capture.SoundPlayerFactory;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.camera.GraphicOverlay;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.camera.CameraSourcePreview;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.DocumentParameters;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.SaveDocumentLogBody;
import com.drareza.vuonboardingsdk.Utils;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.Storage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the frame callback of the CameraController it builds. Subclasses must assign
 * parameters, layoutResId and traceTag before onCreate runs, because onCreate reads the intent
 * into parameters and inflates layoutResId before anything else.
 */
public abstract class DocumentActivity extends ScreenRecordActivity implements CameraController.FrameCallback {

    /**
     * Replaced with an empty Document by resetState, and with one built from the decoded barcode
     * value when a scan succeeds.
     */
    protected Document document;
    /**
     * Start of the current attempt, reset by resetState; isCaptureTimedOut measures the timeout
     * from here.
     */
    protected Date captureStartedAt;
    protected Date previewStartedAt;
    protected Bitmap currentImage;
    protected Bitmap lastImage;
    protected String videoPath;
    /**
     * While true, resetState returns without doing anything. onPreviewResult clears it before it
     * can restart capture.
     */
    protected boolean captureInProgress;
    /**
     * Set by the blur, glare and dark checks when they show a dialog, so a scan that ends later
     * skips onScanFinished; cleared by resetState.
     */
    protected boolean captureBlocked;
    /**
     * Taken from the tutorial result. With the tutorial enabled, configureCamera builds a camera
     * only when this is true.
     */
    protected boolean captureComplete;
    protected DocumentParameters parameters;
    /**
     * Guarded by lock; both scan callbacks clear it so the next scan may begin.
     */
    protected boolean scanInProgress;
    protected final Object lock = new Object();
    protected int layoutResId;
    protected GraphicOverlay graphicOverlay;

    protected CameraSourcePreview cameraPreview;
    /**
     * Raw queue of Bitmaps. initExtraImagesBuffer builds it as a bounded list only when extra
     * images are requested; otherwise it stays null and addExtraImage does nothing.
     */
    protected Queue extraImages;
    protected CameraController camera = null;

    /**
     * Set by finishWithError and cleared by resetState; CaptureTimer releases the camera only once
     * this is true and the timeout has passed.
     */
    protected boolean finished;
    protected VuBarcodeScanner barcodeScanner;
    /**
     * Keeps openPreview from launching PreviewActivity more than once per attempt; resetState
     * clears it.
     */
    private boolean previewOpened;
    protected String traceTag;
    protected String tutorialImage;
    /**
     * Set once in onCreate and sent as the begin time of every capture log from this screen.
     */
    private Date captureBeginAt;
    private MediaRecordComponent recordComponent;
    protected Integer resultCode;

    /**
     * Starts true when the system music volume is zero; toggled by the mute button.
     */
    private boolean soundMuted = false;
    private MediaPlayer soundPlayer;
    private Button muteButton;
    /**
     * Only one CaptureTimer is kept: startTimer cancels the old one before it starts a new one.
     */
    private CountDownTimer timer;

    /**
     * Called from onPreviewResult after the user confirms the preview, once any screen recording
     * has been stopped and its path stored in videoPath.
     */
    public abstract void onDocumentCaptured();

    @Override
    public abstract void onFrameAvailable(ByteBuffer frame, int width, int height, int rotation);

    /**
     * Called by finishWithError before the result is set, so a subclass can stop its own frame
     * processing.
     */
    public abstract void onCaptureStopped();

    /**
     * Touch-up events move the focus to the touch point unless focus on touch is disabled. The
     * event is always reported as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!parameters.getDisableFocusOnTouch() && event.getAction() == MotionEvent.ACTION_UP) {
            focusOnTouch(event);
        }
        return true;
    }

    // Without an event the focus area is centered on the screen
    public void focusOnTouch(MotionEvent event) {
        // The touch is mapped to a 200-pixel square and then to the camera's -1000..1000 area
        // space. Example on a 1080x1920 view with a touch at (540,960): the square
        // (440,860,640,1060) becomes (-186,-105,185,104) after integer division. The same area is
        // used for focus and metering with weight 1000. It is applied only on cameras that support
        // auto focus, and any exception from setting parameters or autofocus is swallowed.
        CameraHolder cameraHolder = camera;
        if (cameraHolder != null) {
            View rootView = getWindow().getDecorView();
            // Integer division; the centre is used when focusOnTouch is called with null, as
            // setupTouchFocus does.
            float x = rootView.getWidth() / 2;
            float y = rootView.getHeight() / 2;
            if (event != null) {
                int pointerId = event.getPointerId(0);
                int pointerIndex = event.findPointerIndex(pointerId);
                x = event.getX(pointerIndex);
                y = event.getY(pointerIndex);
            }
            android.hardware.Camera cameraOneDevice = cameraHolder.camera;
            if (cameraOneDevice != null) {
                Camera.Parameters parameters = cameraOneDevice.getParameters();
                Rect focusRect = new Rect(
                        (int) (x - 100),
                        (int) (y - 100),
                        (int) (x + 100),
                        (int) (y + 100));
                Rect meteringRect = new Rect(
                        (focusRect.left * 2000 / rootView.getWidth()) - 1000,
                        (focusRect.top * 2000 / rootView.getHeight()) - 1000,
                        (focusRect.right * 2000 / rootView.getWidth()) - 1000,
                        (focusRect.bottom * 2000 / rootView.getHeight()) - 1000);
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                if (supportedFocusModes != null && supportedFocusModes.contains(
                        android.hardware.Camera.Parameters.FOCUS_MODE_AUTO)) {
                    try {
                        ArrayList<Camera.Area> focusList = new ArrayList<>();
                        Camera.Area focusArea = new Camera.Area(meteringRect, 1000);
                        focusList.add(focusArea);
                        parameters.setFocusAreas(focusList);
                        parameters.setMeteringAreas(focusList);
                        cameraHolder.camera.setParameters(parameters);
                        cameraHolder.camera.autoFocus(null);
                    } catch (Exception exception) {

                    }
                }
            }
        }
    }

    public abstract VuBarcodeScanner createScanner(Constants.Countries countryId);

    /**
     * Returns true when capture was blocked, and the caller should stop handling the frame.
     * Blocking needs detection enabled, prevention enabled and currentImage judged blurred at the
     * configured threshold (default 200). The dialog is posted to the UI thread, and code is the
     * custom error number used if the user declines to retry.
     */
    public boolean handleBlurDetection(int code){
        if (!parameters.isDisableBlurDetection()) {
            int blurThreshold = parameters.getBlurThreshold();
            // Medir el nivel de borrosidad según el threshold
            boolean isBlurred = BlurDetector.isBlurred(currentImage, blurThreshold, true);

            if (parameters.isPreventCaptureWhenBlurDetected() && isBlurred){
                this.captureBlocked = true;
                runOnUiThread(() -> showBlurredDialog(code));
                return true;
            }
        }
        return false;
    }

    /**
     * Shrinks currentImage to a grid about ten cells along its longest side and counts cells whose
     * Lab lightness is above 98. Glare means that count is greater than glareThreshold percent of
     * the cells. Like the blur check, it returns true only when it blocks capture and shows the
     * retry dialog.
     */
    public boolean handleGlareDetection(int code){
        if (!parameters.isDisableGlareDetection()) {
            Bitmap bitmap = currentImage;
            int threshold = parameters.getGlareThreshold();
            Bitmap scaledImage;
            int rows;
            int cols;
            if(bitmap.getWidth() > bitmap.getHeight()){
                // Integer division before the float conversion. Example for 4000x3000: cellSize
                // 400, rows round(7.5)=8, cols 10, giving an 80-cell grid. A portrait 3000x4000
                // gives 10 rows and 8 columns.
                float cellSize = bitmap.getWidth() / 10;
                rows = Math.round(bitmap.getHeight() / cellSize);
                cols = Math.round(bitmap.getWidth() / cellSize);
            }
            else {
                float cellSize = bitmap.getHeight() / 10;
                rows = Math.round(bitmap.getHeight() / cellSize);
                cols = Math.round(bitmap.getWidth() / cellSize);
            }

            scaledImage = Bitmap.createScaledBitmap(bitmap, cols, rows, false);
            Canvas canvas = new Canvas(scaledImage);
            canvas.drawBitmap(scaledImage, 0f, 0f, new Paint());

            int[] pixels = new int[scaledImage.getWidth() * scaledImage.getHeight()];
            scaledImage.getPixels(pixels, 0, scaledImage.getWidth(), 0, 0, scaledImage.getWidth(), scaledImage.getHeight());

            double[] pixelsLab;
            int totalPixels = scaledImage.getWidth() * scaledImage.getHeight();
            int countGlare = 0;
            for (int pixel : pixels) {
                int R = Color.red(pixel);
                int G = Color.green(pixel);
                int B = Color.blue(pixel);
                pixelsLab = BitmapUtils2.rgbToLab(new double[]{R, G, B});
                double brightness = pixelsLab[0];
                if (brightness > 98)
                    countGlare += 1;
            }
            // With 80 cells and the default threshold 7, thresholdCount is round(5.6)=6, so seven
            // or more bright cells count as glare.
            int thresholdCount = Math.round(totalPixels * threshold / 100f);
            boolean isGlared = thresholdCount < countGlare;
            if (parameters.isPreventCaptureWhenGlareDetected() && isGlared){
                this.captureBlocked = true;
                runOnUiThread(() -> showGlaredDialog(code));
                return true;
            }
        }
        return false;
    }

    /**
     * Draws currentImage into a fixed 10x10 bitmap and averages the floored Lab lightness of its
     * 100 pixels. The image counts as dark when the floored average is at or below darkThreshold
     * (default 30). For example, a lightness sum of 3050 averages 30.5, floors to 30 and is dark.
     * Detection and prevention come from separate intent extras: detection is off by default and
     * prevention is on by default.
     */
    public boolean handleDarkDetection(int code){
        if (!parameters.isDisableDarkDetection()) {
            Bitmap source = currentImage;
            int darkThreshold = parameters.getDarkThreshold();

            Canvas comboImage = new Canvas();
            Bitmap bmpsml = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            comboImage.setBitmap(bmpsml);
            comboImage.drawBitmap(source, null, new Rect(0, 0, 10, 10), null);
            int[] pixels = new int[10 * 10];
            bmpsml.getPixels(pixels, 0, 10, 0, 0, 10, 10);
            int darkPixels = 0;
            for (int pixel : pixels) {
                int R = Color.red(pixel);
                int G = Color.green(pixel);
                int B = Color.blue(pixel);
                double pixelsLab[] = BitmapUtils2.rgbToLab(new double[]{R, G, B});
                double l = pixelsLab[0];
                darkPixels += (int) Math.floor(l);
            }

            double avgDarkPixels = darkPixels / (double) pixels.length;
            boolean isDarkened = ((int) Math.floor(avgDarkPixels) <= darkThreshold);
            if (parameters.isPreventCaptureWhenDarkDetected() && isDarkened){
                this.captureBlocked = true;
                runOnUiThread(() -> showDarkenedDialog(code));
                return true;
            }
        }
        return false;
    }

    /**
     * The scan is asynchronous. Both callbacks clear scanInProgress under lock before
     * onScanFinished, so a new scan can start whether the scan succeeds or fails. A scan that ends
     * while capture is blocked (a dialog is up or the capture completes) skips onScanFinished.
     */
    public void scanBarcode() {
        // currentImage must be set by the subclass before a scan; the second argument is passed to
        // the scanner as 0.
        barcodeScanner.scanBitmap(currentImage, 0, new VuBarcodeScanner.ScanCallback() {
            @Override
            public void onResult(VuBarcodeScanner.ScanResult result) {
                // An empty or null value leaves the previous document in place and still ends the
                // scan normally.
                if (result.getValue() != null && !result.getValue().isEmpty()) {
                    document = new Document(result.getValue());
                    // The scan country id is used as an ordinal into Countries; parsing is skipped
                    // for DESCONOCIDO.
                    if (Constants.Countries.values()[parameters.getScanCountryId()] != Constants.Countries.DESCONOCIDO) {
                        Utils.parseDocument(document, Constants.Countries.values()[parameters.getScanCountryId()], getApplicationContext());
                    }
                }
                synchronized (lock) {
                    scanInProgress = false;
                }
                if (!captureBlocked) onScanFinished();
            }

            @Override
            public void onFailure() {
                synchronized (lock) {
                    scanInProgress = false;
                }
                if (!captureBlocked) onScanFinished();
            }
        });
    }

    /**
     * Called on the scanner's callback thread after scanInProgress has been cleared, and only
     * while capture is not blocked.
     */
    public abstract void onScanFinished();

    /**
     * Returns base64 strings, oldest first, or an empty list when extra images are disabled.
     * Widths below 1000 or above 2000 are scaled to 1000 first: a 800-wide image is enlarged, a
     * 1500-wide one is kept and a 2500-wide one is shrunk.
     */
    public List getExtraImages(){
        List<String> extraImages = new ArrayList<>();

        if (!parameters.getDisableExtraImagesResult()) {
            for (Bitmap extraImage : (Queue<Bitmap>) this.extraImages) {
                if (extraImage.getWidth() < 1000 || extraImage.getWidth() > 2000) {
                    extraImage = ImageUtils.scaleToWidth(extraImage, 1000);
                }
                extraImages.add(ImageUtils.encodeToBase64(extraImage));
            }
        }
        return extraImages;
    }

    /**
     * Overrides the base hook so that, once a camera exists, it ends the capture with
     * BACKGROUND_TASKING_ERROR and custom code 6 (106 on the front screen, 206 otherwise).
     */
    @Override
    public void startRecording() {
        if(camera != null)
            finishWithError("Fin incorrecto: No está permitida la salida a segundo plano", "BACKGROUND_TASKING_ERROR", 6);
    }

    /**
     * True once the configured number of seconds has passed since resetState, for example 30
     * seconds gives 30000 ms. captureStartedAt must be set first.
     */
    public boolean isCaptureTimedOut(){
        return (new Date().getTime() - captureStartedAt.getTime()) >= parameters.getCaptureTimeOutSeconds() * 1000L;
    }

    /**
     * In most settings, the newer extra wins and the older one only supplies its default. For
     * example, with DISABLE_TUTORIAL absent and SHOW_TUTORIAL set to 0, the tutorial is disabled.
     * Options named as enabled in the older extras are negated into disable flags. Titles and
     * labels take the first of their listed keys that is present, otherwise the given default.
     */
    public void readIntentParameters() {
        Intent intent = getIntent();
        parameters.setEnablePortraitMode(intent.getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE), false));
        parameters.setScanCountryId(intent.getIntExtra(getString(R.string.SCAN_COUNTRY_ID), intent.getIntExtra(getString(R.string.SCAN_COUNTRY), 0)));
        parameters.setDisableTutorial(intent.getBooleanExtra(getString(R.string.DISABLE_TUTORIAL), intent.getIntExtra(getString(R.string.SHOW_TUTORIAL), 1) == 0));
        parameters.setDisablePreview(intent.getBooleanExtra(getString(R.string.DISABLE_PREVIEW), intent.getIntExtra(getString(R.string.SHOW_PREVIEW), 1) == 0));
        parameters.setHideTutorialCloseButton(intent.getBooleanExtra(getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), !intent.getBooleanExtra(getString(R.string.BUTTON_CLOSE_TUTORIAL_ENABLED), true)));
        parameters.setDisableFocusOnTouch(intent.getBooleanExtra(getString(R.string.DISABLE_FOCUS_ON_TOUCH), !intent.getBooleanExtra(getString(R.string.FOCUS_ON_TOUCH), false)));
        parameters.setDisableScreenRecording(intent.getBooleanExtra(getString(R.string.DISABLE_SCREEN_RECORDING), !intent.getBooleanExtra(getString(R.string.ENABLE_SCREEN_RECORDING), false)));
        parameters.setDisableCustomBackground(intent.getBooleanExtra(getString(R.string.DISABLE_CUSTOM_BACKGROUND), !intent.getBooleanExtra(getString(R.string.SHOW_CUSTOM_BACKGROUND), false)));
        parameters.setDisableBlurDetection(intent.getBooleanExtra(getString(R.string.DISABLE_BLUR_DETECTION), !intent.getBooleanExtra(getString(R.string.ENABLE_BLUR), false)));
        // Dark and glare detection are disabled unless the caller asks for them, while their
        // prevention flags default to true so that an enabled check also blocks capture.
        parameters.setDisableDarkDetection(intent.getBooleanExtra(getString(R.string.DISABLE_DARK_DETECTION), true));
        parameters.setDisableGlareDetection(intent.getBooleanExtra(getString(R.string.DISABLE_GLARE_DETECTION), true));
        parameters.setDisableAudio(intent.getBooleanExtra(getString(R.string.DISABLE_AUDIO), !intent.getBooleanExtra(getString(R.string.ENABLE_AUDIO), false)));
        parameters.setPreventCaptureWhenBlurDetected(OnboardingUtils.getIntentBoolean(intent, false, this.getString(R.string.PREVENT_CAPTURE_WHEN_BLUR_DETECTED), this.getString(R.string.BLUR_NOT_TAKE_PHOTO)));
        parameters.setPreventCaptureWhenDarkDetected(intent.getBooleanExtra(getString(R.string.PREVENT_CAPTURE_WHEN_DARK_DETECTED), true));
        parameters.setPreventCaptureWhenGlareDetected(intent.getBooleanExtra(getString(R.string.PREVENT_CAPTURE_WHEN_GLARE_DETECTED), true));

        parameters.setPreviewConfirmationMessage(OnboardingUtils.getIntentString(intent, "Si la calidad de la foto le parece correcta, presione el botón Si", getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), this.getString(R.string.PREVIEW_CONFIRMATION_TEXT)));
        parameters.setColorHex(OnboardingUtils.getIntentString(intent, getResources().getString(R.string.color), getString(R.string.COLOR_HEX), getString(R.string.COLOR)));
        parameters.setTutorialTitle(OnboardingUtils.getIntentString(intent, "", getString(R.string.TUTORIAL_TITLE)));
        parameters.setTutorialNextButtonLabel(OnboardingUtils.getIntentString(intent, "Continuar", getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), this.getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT)));
        parameters.setPreviewConfirmationTitle(OnboardingUtils.getIntentString(intent, "Confirmación de fotografía", getString(R.string.PREVIEW_CONFIRMATION_TITLE)));
        parameters.setYesPreviewLabel(OnboardingUtils.getIntentString(intent, "Si", getString(R.string.YES_PREVIEW_LABEL), this.getString(R.string.YES_PREVIEW_TEXT)));
        parameters.setNoPreviewLabel(OnboardingUtils.getIntentString(intent, "No", getString(R.string.NO_PREVIEW_LABEL), this.getString(R.string.NO_PREVIEW_TEXT)));
        parameters.setImageBlurredTitle(OnboardingUtils.getIntentString(intent, getString(R.string.imageBlurredTitle), getString(R.string.IMAGE_BLURRED_TITLE)));
        parameters.setImageBlurredMessage(OnboardingUtils.getIntentString(intent, getString(R.string.imageBlurredMessage), getString(R.string.IMAGE_BLURRED_MESSAGE)));
        parameters.setImageDarkenedTitle(OnboardingUtils.getIntentString(intent, getString(R.string.imageDarkenedTitle), getString(R.string.IMAGE_DARKENED_TITLE)));
        parameters.setImageDarkenedMessage(OnboardingUtils.getIntentString(intent, getString(R.string.imageDarkenedMessage), getString(R.string.IMAGE_DARKENED_MESSAGE)));
        parameters.setImageGlaredTitle(OnboardingUtils.getIntentString(intent, getString(R.string.imageGlaredTitle), getString(R.string.IMAGE_GLARED_TITLE)));
        parameters.setImageGlaredMessage(OnboardingUtils.getIntentString(intent, getString(R.string.imageGlaredMessage), getString(R.string.IMAGE_GLARED_MESSAGE)));

        parameters.setBlurThreshold(intent.getIntExtra(getString(R.string.BLUR_THRESHOLD), 200));
        parameters.setDarkThreshold(intent.getIntExtra("darkThreshold", 30));
        parameters.setGlareThreshold(intent.getIntExtra("glareThreshold", 7));
        parameters.setDisableExtraImagesResult(intent.getBooleanExtra(getString(R.string.DISABLE_EXTRA_IMAGES_RESULT), !intent.getBooleanExtra(getString(R.string.RETURN_EXTRA_IMAGES), false)));
        // The extra image count is clamped to 1..10, so 0 or a negative value becomes 1 and 15
        // becomes 10. The queue is built here because resetState has not run yet.
        if(!parameters.getDisableExtraImagesResult()) {
            int argParam= intent.getIntExtra(getString(R.string.EXTRA_IMAGES_AMOUNT), 1);
            if(argParam <= 0) {
                argParam = 1;
            } else if(argParam > 10) {
                argParam = 10;
            }
            parameters.setExtraImagesAmount(argParam);
            initExtraImagesBuffer();
        }
    }

    // Scales the image so its longest side is 1320 when it is outside 720..1920
    public Bitmap normalizeImageSize(Bitmap bitmap) {
        // Images whose longest side is 720 to 1920 are returned unchanged; others are resized,
        // including small ones, which are enlarged.
        int longSide;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            longSide = bitmap.getWidth();
        } else {
            longSide = bitmap.getHeight();
        }
        if (longSide >= 720 && longSide <= 1920) {
            return bitmap;
        }
        double longSize;
        int shortSize;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            longSize = bitmap.getWidth();
            shortSize = bitmap.getHeight();
        } else {
            longSize = bitmap.getHeight();
            shortSize = bitmap.getWidth();
        }
        // Example: 4000x3000 gives a ratio of 1.333 and a short side of (int)(1320/1.333)=990, so
        // the result is 1320x990. A square image takes the else branch and becomes 1320x1320.
        int scaledShortSide = (int) (1320 / (longSize / shortSize));
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() > bitmap.getHeight() ? 1320 : scaledShortSide,
                bitmap.getWidth() > bitmap.getHeight() ? scaledShortSide : 1320, true);
    }

    /**
     * The queue's own add drops the oldest image once it is full.
     */
    public void addExtraImage(Bitmap extraImage){
        if(extraImages != null)
            extraImages.add(extraImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so parameters must already exist and the intent is read
        // before the base activity sets up.
        readIntentParameters();
        super.onCreate(savedInstanceState);

        this.captureBeginAt = new Date();

        // Must precede bindViews, which looks up views and may start the camera at once when the
        // tutorial is disabled.
        setContentView(this.layoutResId);

        LogUtils.logInit(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, traceTag);

        bindViews();
        setupCaptureScreen();
        muteIfSystemSilent();

        // Runs last so the timeout clock and per-attempt state start fresh after any capture begun
        // in bindViews.
        resetState();
    }

    /**
     * Request code 3 is treated as the storage permission for screen recording: a denial ends the
     * screen with STORAGE_PERMISSION_DENIED, and a grant prepares the recorder with the requested
     * quality. Request code 2 is the camera permission: a denial, or an empty result, shows a
     * dialog whose button ends the screen. A grant goes on to the tutorial or capture. Other codes
     * go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(3 == requestCode){
            if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                showStorageMessage();
                finishWithError("Se denegó el permiso al almacenamiento para grabar la pantalla", "STORAGE_PERMISSION_DENIED", 4);
            } else {
                recordComponent.prepare(this, getIntent().getIntExtra(getString(R.string.VIDEO_QUALITY_LEVEL), MediaRecordComponent.videoQualityLevelDefault));
            }
        }
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name))
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(R.string.ok, this::onCameraPermissionDenied)
                    .show();
            return;
        }
        showTutorialOrCapture();
    }

    /**
     * Static forwarders into the private camera-permission, close and mute handlers.
     */
    public static void onAlertButtonClick(DocumentActivity activity, DialogInterface dialog, int which) { activity.onCameraPermissionDenied(dialog, which); }
    public static void onPrimaryClick(DocumentActivity activity, View v) { activity.onCloseClicked(v); }
    public static void onSecondaryClick(DocumentActivity activity, View v) { activity.onMuteClicked(v); }

    private void onCameraPermissionDenied(DialogInterface dialogInterface, int i) {
        finishWithError("Fin incorrecto: No hay permisos para utilizar la camara", "CAMERA_PERMISSION_DENIED", 5);
    }

    /**
     * Skipped when SessionStore has no appVersion. The call is sent asynchronously with the begin
     * time from onCreate, the current time as end and the given result number. The response or
     * failure is only logged, so a failed log never affects the capture result.
     */
    public void sendCaptureLog(int captureResponseNumber){
        if(SessionStore.getInstance().appVersion == null) return;

        LogUtils.logInit(SessionStore.getInstance().deviceId, "saveDocumentLog");

        SaveDocumentLogBody body = new SaveDocumentLogBody();
        body.setTraceId(SessionStore.getInstance().appVersion);
        body.setScreenId(getScreenId());
        body.setBeginAt(captureBeginAt);
        body.setEndAt(new Date());
        body.setCaptureResponseNumber(captureResponseNumber);

        VUOnboardingSDK instance = VUOnboardingSDK.getInstance();
        instance.getInstanceOnboardingPin();
        OnboardingLogTraceLoader onboardingLogTraceLoader = new OnboardingLogTraceLoader(instance.getInstanceServiceURL(), instance.getInstanceServiceAPIKEY(),instance.getInstanceServiceArgs());

        Call<GenericResponse> responseDocumentBackCall = onboardingLogTraceLoader.saveDocumentLog(body, instance.getInstanceServiceUrlArgs());
        responseDocumentBackCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(SessionStore.getInstance().deviceId, "saveDocumentLog", response.body(), response.errorBody());
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(SessionStore.getInstance().deviceId, "saveDocumentLog", t);
            }
        });

    }

    /**
     * Uses request code 2, which onRequestPermissionsResult handles. When a rationale is due, the
     * request waits for the user to tap the Snackbar action, which stays up indefinitely.
     */
    private void askCameraPermission() {
        String[] cameraPermission = new String[]{Manifest.permission.CAMERA};
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't mark the "Don't ask again" checkbox during the permission
            // request.
            View.OnClickListener listener = view -> DocumentActivity.requestCameraPermission(DocumentActivity.this, cameraPermission, view);
            Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, listener)
                    .show();
        } else {
            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, cameraPermission, 2);
        }
    }

    static void requestCameraPermission(Activity activity, String[] cameraPermission, View view) {
        ActivityCompat.requestPermissions(activity, cameraPermission, 2);
    }

    /**
     * Request 2503 carries the screen recording consent: RESULT_OK (-1) starts recording with the
     * returned data, RESULT_CANCELED (0) ends the screen with SCREEN_RECORDING_ERROR code 3, and
     * any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2503){
            if (resultCode == -1){
                recordComponent.start(resultCode, data);
            }else if(resultCode == 0){
                finishWithError("No se pudo iniciar la grabación", "SCREEN_RECORDING_ERROR", 3);
            }
        }
    }

    /**
     * Besides binding, this decides the first step. With the tutorial disabled, capture starts at
     * once if camera permission is held, or permission is requested. Otherwise the tutorial opens
     * through showTutorialOrCapture.
     */
    private void bindViews() {
        graphicOverlay = findViewById(R.id.graphicOverlay);
        cameraPreview = findViewById(R.id.preview);
        if (!parameters.isEnablePortraitMode())
            cameraPreview.setOrientation(Configuration.ORIENTATION_LANDSCAPE);

        if (this.parameters.getDisableTutorial()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                askCameraPermission();
            } else {
                startCapture();
            }
        } else {
            showTutorialOrCapture();
        }

        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);

    }

    private void onCloseClicked(View view) {
        cancelWithMessage("Fin incorrecto: El usuario finalizo la captura manualmente");
    }

    /**
     * The front guide image is chosen only when the runtime class is exactly
     * DocumentFrontActivity; any other subclass gets the back guide.
     */
    private void setupCaptureScreen() {
        loadCloseButton();
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(this.parameters.getCaptureTitle());
        TextView tvInstructions = findViewById(R.id.tvInstructions);
        tvInstructions.setText(this.parameters.getCaptureInstructionsMessage());

        muteButton = findViewById(R.id.btMute);
        if (!this.parameters.getDisableAudio()) {
            muteButton.setOnClickListener(this::onMuteClicked);
        } else {
            muteButton.setVisibility(View.INVISIBLE);
        }

        setBackgroundGuide(getClass().equals(DocumentFrontActivity.class) ? "documentFrontGuide.png" : "documentBackGuide.png");
        applyTutorialConstraints();

    }

    /**
     * The asset replaces the layout's close icon, scaled to that icon's intrinsic width. If the
     * asset is missing, the layout icon stays.
     */
    private void loadCloseButton() {
        InputStream inputStream = openGuideAsset("closeButton.png");

        if (inputStream != null) {
            ImageView ivClose = findViewById(R.id.ivClose);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            bitmap = ImageUtils.scaleToWidth(bitmap, ivClose.getDrawable().getIntrinsicWidth());

            ivClose.setImageBitmap(bitmap);
        }
    }

    /**
     * Only portrait mode changes the layout: the guide rectangle, title and instructions are
     * pinned between the portrait guidelines.
     */
    private void applyTutorialConstraints(){
        if (this.parameters.isEnablePortraitMode()){
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.parentConstraintLayout);
            ConstraintSet constraintSet = new ConstraintSet();

            constraintSet.clone(constraintLayout);

            int rectId = R.id.vSquarePoints;
            constraintSet.connect(rectId, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);
            constraintSet.connect(rectId, ConstraintSet.BOTTOM, R.id.guidelineHP2, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(rectId, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(rectId, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);

            constraintSet.connect(R.id.tvInstructions, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tvInstructions, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);

            constraintSet.connect(R.id.tvTitle, ConstraintSet.START, R.id.guidelineVP1, ConstraintSet.START, 0);
            constraintSet.connect(R.id.tvTitle, ConstraintSet.END, R.id.guidelineVP2, ConstraintSet.END, 0);

            constraintSet.connect(R.id.tvTitle, ConstraintSet.TOP, R.id.guidelineHP1, ConstraintSet.TOP, 0);

            constraintSet.applyTo(constraintLayout);
        }
    }

    /**
     * Sent as the screen id in the capture log.
     */
    public abstract int getScreenId();

    /**
     * Stops recording first, and then cancels as a user exit with code 1.
     */
    @Override
    public void onBackPressed() {
        stopRecordingAndSetResult();
        cancelWithMessage("Fin incorrecto: El usuario finalizo la captura manualmente");
    }

    /**
     * Every user cancel reports USER_CANCELLED with custom code 1, so 101 on the front screen and
     * 201 otherwise.
     */
    public void cancelWithMessage(String message){
        finishWithError(message, "USER_CANCELLED", 1);
    }

    /**
     * Posted to the UI thread because it is reached from frame and scanner callbacks.
     */
    public void showCaptureUi() {
        runOnUiThread(() -> {
            findViewById(R.id.layoutCapturePermanentUi).setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only stops the preview's camera; the controller reference stays, so the timer and frame
        // handling still see a camera.
        pauseCamera();
    }

    public void restartCapture() {
        // A camera still running is stopped, then camera and preview are rebuilt before
        // resetState. resetState only works because captureInProgress is already clear.
        releaseCamera();
        configureCamera();
        startCameraPreview();
        resetState();
        setupTouchFocus();
    }

    /**
     * The error number is the screen prefix plus customCode, for example 100+5=105 for a camera
     * permission denial on the front screen. finished is set first so the timer can release the
     * camera. The error intent is set after stopRecordingAndSetResult, so its extras replace any
     * video-path result.
     */
    public void finishWithError(String message, String errorCode, int customCode) {
        this.finished = true;
        int prefixCode = getClass().equals(DocumentFrontActivity.class) ? 100 : 200;

        int errorNumber = prefixCode + customCode;
        showCaptureUi();

        onCaptureStopped();

        LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, traceTag, message);

        stopRecordingAndSetResult();

        Intent intent = new Intent();
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorNumber", errorNumber);
        setResult(RESULT_CANCELED, intent);
        sendCaptureLog(errorNumber);
        finish();
    }

    /**
     * The orientation is forced here only when no tutorial runs; with a tutorial, this is left as
     * is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.parameters.getDisableTutorial()) {
            setPortrait(this.parameters.isEnablePortraitMode());
        }
    }

    /**
     * Starts a new attempt. SessionStore's country field, which openPreview also uses for the
     * image path, and both stored document images are cleared. The extra image queue is rebuilt
     * empty.
     */
    public void resetState() {
        if (captureInProgress) {
            return;
        }

        captureBlocked = false;

        currentImage = null;
        document = new Document();
        lastImage = null;

        captureStartedAt = new Date();
        finished = false;
        previewStartedAt = null;

        previewOpened = false;
        SessionStore.getInstance().country = null;
        Storage.getInstance().setBackDocumentImageBase64(null);
        Storage.getInstance().setFrontDocumentImageBase64(null);

        // Setup extra images queue
        initExtraImagesBuffer();
    }

    /**
     * Posted to the main looper so the centred focus runs after the current work, when the decor
     * view has a size.
     */
    public void setupTouchFocus() {
        if (!this.parameters.getDisableFocusOnTouch()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> focusOnTouch(null));
        }
    }

    /**
     * The condition reduces to the tutorial being disabled or completed; otherwise no camera is
     * built and camera stays as it was. The two builders differ only in focus mode: auto focus
     * when focus on touch is enabled, so focusOnTouch can trigger it, and continuous picture
     * otherwise.
     */
    private void configureCamera(){
        if(parameters.getDisableTutorial() || (!parameters.getDisableTutorial() && captureComplete)) {
            // The scanner is rebuilt with every camera, using the scan country id as the ordinal.
            barcodeScanner = createScanner(Constants.Countries.values()[parameters.getScanCountryId()]);

            int portraitMode = this.parameters.isEnablePortraitMode() ? 1 : 0;
            if(!this.parameters.getDisableFocusOnTouch()) {
                CameraController.CameraControllerBuilder builder = new CameraController.CameraControllerBuilder(getApplicationContext());
                builder.useJpgFormat();
                builder.setCameraFacing(!this.parameters.isEnablePortraitMode() ? 1 : 0);
                builder.controller.focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
                builder.disableCameraSound();
                builder.enableAutoFocus();
                builder.portraitMode = portraitMode;
                camera = builder.build();
            }else{
                CameraController.CameraControllerBuilder builder = new CameraController.CameraControllerBuilder(getApplicationContext());
                builder.controller.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
                builder.setCameraFacing(!this.parameters.isEnablePortraitMode() ? 1 : 0);
                builder.useJpgFormat();
                builder.disableCameraSound();
                builder.enableAutoFocus();
                builder.portraitMode = portraitMode;
                camera = builder.build();
            }
            camera.frameCallback = this;
        }
    }

    /**
     * The timer starts only after the preview is attached. If attaching throws IOException, the
     * camera is stopped under its processor lock and dropped, and no timer starts.
     */
    private void startCameraPreview(){
        CameraController activeCamera = camera;
        if (activeCamera != null) {
            try {
                cameraPreview.setCameraSourceWithOverlay(activeCamera, graphicOverlay);
                startTimer();
            } catch (IOException e) {
                CameraController failedCamera = camera;
                synchronized (failedCamera.processorLock) {
                    failedCamera.stop();
                }
                camera = null;
            }
        }
    }

    /**
     * The anonymous list keeps the newest images. With an amount of 3 and three stored, size 3 > 2
     * removes the head before adding, so the size stays at 3. Once extra images are disabled, add
     * stores nothing and returns false.
     */
    private void initExtraImagesBuffer(){
        if(!parameters.getDisableExtraImagesResult()) {
            extraImages = new LinkedList<Bitmap>() {
                @Override
                public boolean add(Bitmap bitmap) {
                    // Conserva solo las últimas imágenes, según la cantidad configurada
                    if (!parameters.getDisableExtraImagesResult()) {
                        if (this.size() > parameters.getExtraImagesAmount() - 1)
                            super.remove();
                        return super.add(bitmap);
                    }
                    return false;
                }
            };
        }
    }

    public static void loadSoundPlayerFor(DocumentActivity activity, MediaPlayer player) { activity.loadSoundPlayer(player); }

    /**
     * The MediaPlayer argument is unused. It runs as the completion callback of the intro sound
     * and replaces soundPlayer with the side-specific sound, keeping the current mute state.
     */
    private void loadSoundPlayer(MediaPlayer player){
        int soundId = getClass().equals(DocumentFrontActivity.class) ? R.raw.frente : R.raw.dorso;
        soundPlayer = SoundPlayerFactory.createPlayer(soundId, this.getApplicationContext(), null, soundMuted);
    }

    private void showTutorialOrCapture() {
        if (!this.parameters.getDisableTutorial()) {
            openTutorial();
        } else {
            startCapture();
        }
    }

    /**
     * A zero music volume starts the screen muted so the button shows the sound-off icon; nothing
     * happens when audio is disabled.
     */
    private void muteIfSystemSilent(){
        if (!this.parameters.getDisableAudio()) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if(volume < 1){
                soundMuted = true;
                postMuteState(true);
            }
        }
    }

    private void startTimer() {
        // The timer fires once per second and restarts itself until the capture timeout has
        // elapsed and been handled, then releases the camera. A restarted capture replaces the
        // running timer.
        if (timer != null) timer.cancel();
        // One tick of one second; onFinish decides whether to run again.
        timer = new CaptureTimer(1000L, 1000L).start();
    }

    private void pauseCamera(){
        if (camera != null) {
            cameraPreview.stopCamera();
        }
    }

    /**
     * The controller is stopped, stopped again under its processor lock, and then the preview
     * camera is stopped. camera is nulled so configureCamera can build a new one.
     */
    private void releaseCamera(){
        CameraController activeCamera = camera;
        if (activeCamera != null) {
            activeCamera.stop();
            CameraController releasedCamera = camera;
            synchronized (releasedCamera.processorLock) {
                releasedCamera.stop();
            }
            cameraPreview.stopCamera();
            camera = null;
        }
    }

    // Sets up the activity for capturing and begins camera and audio.
    private void startCapture() {
        // Reached after permission is granted or the tutorial returns. resetState runs last so the
        // timeout counts from this point.
        configureCamera();
        startCameraPreview();

        if (!this.parameters.getDisableAudio()){
            // When the intro sound ends, the front/back sound is loaded
            soundPlayer = SoundPlayerFactory.createPlayer(R.raw.documentos, getApplicationContext(), this::loadSoundPlayer, soundMuted);
        }

        setupTouchFocus();

        // Screen recording starts with a permission request; the outcome returns through
        // onRequestPermissionsResult and onActivityResult.
        if (!this.parameters.getDisableScreenRecording()) {
            recordComponent = new MediaRecordComponent(this);
            recordComponent.requestPermission(this);
        }

        resetState();
    }

    /**
     * The result returns to onCaptureResult, which starts capture or cancels. tutorialOrientation
     * is 1 unless portrait mode is enabled.
     */
    private void openTutorial() {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("image", tutorialImage);
        intent.putExtra("tutorialOrientation", !parameters.isEnablePortraitMode() ? 1 : 0);
        intent.putExtra(this.getString(R.string.COLOR_HEX), parameters.getColorHex());
        intent.putExtra(this.getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON), parameters.getHideTutorialCloseButton());
        intent.putExtra(this.getString(R.string.TUTORIAL_TITLE), parameters.getTutorialTitle());
        intent.putExtra(this.getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), parameters.getTutorialDescriptionMessage());
        intent.putExtra(this.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel());
        permissionLauncher.launch(intent, result -> onCaptureResult((ActivityResult) result));
    }

    /**
     * With the asset loaded and a custom background allowed, it is shown in ivCustomBackground and
     * the guide rectangle and title are hidden. With a custom background disabled, the asset
     * becomes the rectangle's background and the title and instructions are hidden. With no asset,
     * the rectangle is hidden only when a custom background is allowed.
     */
    public void setBackgroundGuide(String filename){
        InputStream inputStream = openGuideAsset(filename);

        Drawable watermark = null;

        if (inputStream != null) {
            try
            {
                watermark = Drawable.createFromStream(inputStream, "watermark");
            }
            catch (Exception e)
            {
                // Silently fail,
            }
        }

        View viewSquarePoints = findViewById(R.id.vSquarePoints);

        // Asignación de la imagen a la view de los puntos
        if(watermark != null) {
            if(!this.parameters.getDisableCustomBackground()) {
                viewSquarePoints.setBackground(null);
                viewSquarePoints.setVisibility(View.GONE);
                TextView tvTitle = findViewById(R.id.tvTitle);
                tvTitle.setVisibility(View.GONE);
                ImageView ivCustomBackground = (ImageView) findViewById(R.id.ivCustomBackground);
                ivCustomBackground.setVisibility(View.VISIBLE);
                ivCustomBackground.setImageDrawable(watermark);
            } else {
                TextView tvInstructions = findViewById(R.id.tvInstructions);
                tvInstructions.setVisibility(View.GONE);
                TextView tvTitle = findViewById(R.id.tvTitle);
                tvTitle.setVisibility(View.GONE);
                ImageView ivCustomBackground = (ImageView) findViewById(R.id.ivCustomBackground);
                ivCustomBackground.setVisibility(View.GONE);
                viewSquarePoints.setBackground(null);
                viewSquarePoints.setBackground(watermark);
            }
        } else {
            if(!this.parameters.getDisableCustomBackground()) {
                viewSquarePoints.setBackground(null);
                viewSquarePoints.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks under onboarding_resources in the app assets and returns null when the file cannot be
     * opened.
     */
    private InputStream openGuideAsset(String filename){
        InputStream inputStream;

        String assetsName = String.format("onboarding_resources/%s", filename);

        try {
            inputStream = getAssets().open(assetsName);
        }catch (IOException e){
            inputStream = null;
        }

        return inputStream;
    }

    /**
     * The path is passed through SessionStore rather than the intent. The result goes to
     * onPreviewResult, and previewOpened stays true until resetState.
     */
    public void openPreview(String cameraImagePath) {
        if (!previewOpened) {
            previewOpened = true;

            Intent intent = new Intent(this, PreviewActivity.class);
            SessionStore.getInstance().country = cameraImagePath;

            intent.putExtra(this.getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), parameters.getPreviewConfirmationMessage());
            intent.putExtra(this.getString(R.string.COLOR_HEX), parameters.getColorHex());
            intent.putExtra(this.getString(R.string.PREVIEW_CONFIRMATION_TITLE), parameters.getPreviewConfirmationTitle());
            intent.putExtra(this.getString(R.string.YES_PREVIEW_LABEL), parameters.getYesPreviewLabel());
            intent.putExtra(this.getString(R.string.NO_PREVIEW_LABEL), parameters.getNoPreviewLabel());
            intent.putExtra(this.getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), parameters.getTutorialNextButtonLabel());
            intent.putExtra(this.getString(R.string.ENABLE_PORTRAIT_MODE), parameters.isEnablePortraitMode());
            showCaptureUi();
            permissionLauncher.launch(intent, result -> onPreviewResult((ActivityResult) result));
        }
    }

    private void reportBlurred(int code) {
        this.finishWithError("Fin incorrecto: La imagen está borrosa", "IMAGE_BLURRED", code);
    }

    private void reportGlared(int code) {
        this.finishWithError("Fin incorrecto: La imagen presenta un destello de luz", "IMAGE_GLARED", code);
    }

    private void reportDark(int code) {
        this.finishWithError("Fin incorrecto: La imagen está oscura", "IMAGE_DARK", code);
    }

    /**
     * Title, message and button labels come from the intent with resource defaults. Yes restarts
     * capture; No ends the screen with IMAGE_BLURRED and the caller's code. The glare and dark
     * dialogs below follow the same pattern.
     */
    private void showBlurredDialog(int code) {
        String title = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.imageBlurredTitle), this.getString(R.string.IMAGE_BLURRED_TITLE));
        String message = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.imageBlurredMessage), this.getString(R.string.IMAGE_BLURRED_MESSAGE));

        String yesLabel = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.yesLabel), this.getString(R.string.YES_LABEL), this.getString(R.string.YES_TEXT));
        String noLabel = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.noLabel), this.getString(R.string.NO_LABEL), this.getString(R.string.NO_TEXT));

        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(yesLabel)
                .setNegativeText(noLabel)
                .setOnPositiveListener(() -> restartCapture())
                .setOnNegativeListener(() -> reportBlurred(code))
                .build().show();
    }

    private void showGlaredDialog(int code) {
        String title = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.imageGlaredTitle), this.getString(R.string.IMAGE_GLARED_TITLE));
        String message = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.imageGlaredMessage), this.getString(R.string.IMAGE_GLARED_MESSAGE));
        String yesLabel = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.yesLabel), this.getString(R.string.YES_LABEL), this.getString(R.string.YES_TEXT));
        String noLabel = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.noLabel), this.getString(R.string.NO_LABEL), this.getString(R.string.NO_TEXT));

        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(yesLabel)
                .setNegativeText(noLabel)
                .setOnPositiveListener(() -> restartCapture())
                .setOnNegativeListener(() -> reportGlared(code))
                .build().show();
    }

    private void showDarkenedDialog(int code) {
        String title = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.imageDarkenedTitle), this.getString(R.string.IMAGE_DARKENED_TITLE));
        String message = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.imageDarkenedMessage), this.getString(R.string.IMAGE_DARKENED_MESSAGE));

        String yesLabel = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.yesLabel), this.getString(R.string.YES_LABEL), this.getString(R.string.YES_TEXT));
        String noLabel = OnboardingUtils.getIntentString(getIntent(), this.getString(R.string.noLabel), this.getString(R.string.NO_LABEL), this.getString(R.string.NO_TEXT));

        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(yesLabel)
                .setNegativeText(noLabel)
                .setOnPositiveListener(() -> restartCapture())
                .setOnNegativeListener(() -> reportDark(code))
                .build().show();
    }

    /* ==============================
     * Audio
     *  =============================*/
    private void onMuteClicked(View view) {
        // Flips the flag and applies it on the UI thread, so the icon and player volume follow it.
        soundMuted = !soundMuted;
        postMuteState(soundMuted);
    }

    /**
     * Unmuting raises the music stream to its maximum if it is at zero, since the player volume
     * alone would stay silent. Exceptions are only printed, so a missing button or released player
     * does not end the capture.
     */
    private void applyMuteState(boolean muted) {
        try {
            if (muted) {
                muteButton.setBackgroundResource(R.drawable.icon_sound_off);
                if (soundPlayer != null) {
                    soundPlayer.setVolume(0, 0);
                }
            } else {
                muteButton.setBackgroundResource(R.drawable.icon_sound_on);
                if (soundPlayer != null) {
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (volume < 1) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    }
                    soundPlayer.setVolume(1, 1);
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    private void postMuteState(boolean muted) {
        runOnUiThread(() -> applyMuteState(muted));
    }

    /* ==============================
     * Preview
     *  =============================*/
    private void onPreviewResult(ActivityResult result) {
        // captureInProgress is cleared first so the restartCapture on a rejected preview can reset
        // state. RESULT_OK with correct=true stops recording and reports the capture; RESULT_OK
        // with correct false retries; any other result cancels as a user exit.
        Intent data = result.getData();
        captureInProgress = false;
        if (result.getResultCode() == Activity.RESULT_OK) {
            boolean correct = data.getBooleanExtra("correct", false);
            if (correct) {
                if(recordComponent != null)
                    videoPath = recordComponent.stop();
                onDocumentCaptured();
            } else {
                restartCapture();
            }
        } else {
            cancelWithMessage("Fin incorrecto: El usuario finalizo la captura manualmente");
        }
    }

    /* ==============================
     * Tutorial result
     *  =============================*/
    private void onCaptureResult(ActivityResult result) {
        // "complete" defaults to true when absent, which lets configureCamera build the camera in
        // startCapture. Any non-OK result, including back from the tutorial, cancels with code 1.
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK) {
            captureComplete = data.getBooleanExtra("complete", true);
            startCapture();
        } else {
            cancelWithMessage("Fin incorrecto: El usuario finalizo la captura manualmente");
        }
    }

    /* ==============================
     * Video Result
     *  =============================*/
    private void stopRecordingAndSetResult(){
        // Does nothing when screen recording never started. Otherwise it returns the stopped
        // video's path in a cancelled result, which finishWithError may replace afterwards.
        if(recordComponent != null) {
            Intent data = new Intent();
            data.putExtra(MediaRecordComponent.videoPath, recordComponent.stop());
            setResult(RESULT_CANCELED, data);
        }
    }

    /**
     * A one-shot countdown used as a repeating one-second check of the capture timeout.
     */
    private class CaptureTimer extends CountDownTimer {

        CaptureTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Released only once a frame has handled the timeout (finished), else no frame would
            // end the capture or ask to keep trying.
            if (isCaptureTimedOut() && finished) {
                releaseCamera();
            } else {
                startTimer();
            }
        }
    }
}
