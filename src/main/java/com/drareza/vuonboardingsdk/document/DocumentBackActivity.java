/*
 * Runs the camera capture of a document's back side: each camera frame is converted to a bitmap
 * and saved as an extra image, while barcode scans start on frames one at a time. onScanFinished
 * decides when to stop, 4000 ms after the first call that sees a barcode or once the capture
 * timeout passes, then runs blur, darkness and glare checks and, when the barcode is mandatory,
 * requires a document number. An accepted frame goes to a preview or straight to
 * onDocumentCaptured, whose result handling either stores the image in Storage and finishes with
 * RESULT_OK or shows a yes/no dialog. The inherited flags finished, captureBlocked,
 * captureInProgress and scanInProgress gate each stage.
 */
package com.drareza.vuonboardingsdk.document;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureBackParameters;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.Storage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("unused")
public class DocumentBackActivity
        extends DocumentActivity {

    // region Overrides

    @Override
    public void readIntentParameters() {
        // Created before the parent's readIntentParameters so that call works on the back-side
        // parameters object; the values below are then set on it afterwards.
        parameters = new CaptureBackParameters();

        super.readIntentParameters();

        Intent intent = getIntent();
        // Timeout in seconds, with extra names taken from string resources:
        // CAPTURE_TIME_OUT_SECONDS is used when present, otherwise BARCODE_DETECTION_MAXIMUM_WAIT
        // in milliseconds is integer-divided by 1000; a wait of 12500 gives 12, and with neither
        // extra it is 10000 / 1000 = 10.
        int timeoutSeconds = intent.getIntExtra(getString(R.string.CAPTURE_TIME_OUT_SECONDS),
                (intent.getIntExtra(getString(R.string.BARCODE_DETECTION_MAXIMUM_WAIT), 10000)) / 1000);
        parameters.setCaptureTimeOutSeconds(timeoutSeconds);

        String instructionsDefault = getResources().getString(R.string.document_back_title);
        // getIntentString is given a default and two alternative extra names; every user-facing
        // text in this class is read the same way.
        String captureTitle = OnboardingUtils.getIntentString(intent, instructionsDefault,
                getString(R.string.CAPTURE_TITLE),
                getString(R.string.TITLE));
        parameters.setCaptureTitle(captureTitle);

        instructionsDefault = getString(R.string.document_instructions);
        String captureInstructionsMessage = OnboardingUtils.getIntentString(intent, instructionsDefault,
                getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE),
                getString(R.string.INSTRUCTIONS));
        parameters.setCaptureInstructionsMessage(captureInstructionsMessage);

        // This default is a literal, not a string resource, so it does not follow the device's
        // language.
        instructionsDefault = "Posicione su documento sobre una superficie plana y con buena iluminación";
        String tutorialDescriptionMessage = OnboardingUtils.getIntentString(intent, instructionsDefault,
                getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE),
                getString(R.string.TUTORIAL_DESCRIPTION));
        parameters.setTutorialDescriptionMessage(tutorialDescriptionMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parameters and the three fields below are set before super.onCreate so they already
        // hold back-side values while the parent's onCreate runs.
        readIntentParameters();

        tutorialImage = "back_help.gif";
        traceTag = "CaptureBackDocument";
        layoutResId = R.layout.vu_activity_document_back;

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getScreenId() {
        return 2;
    }

    @Override
    public void onScanFinished() {
        // A barcode counts as found only when the document has a non-empty raw value.
        boolean hasBarcode = document != null
                && document.getRawValue() != null
                && !document.getRawValue().isEmpty();
        // With no frame there is nothing to capture; with no barcode the method waits unless the
        // timeout has passed, which lets capture go on without a barcode.
        if (this.currentImage == null || (!hasBarcode && !isCaptureTimedOut())) {
            return;
        }

        // With a barcode and no timeout, the first call only stamps previewStartedAt and later
        // calls return until 4000 ms have passed: stamped at 0 ms, a call at 2500 ms returns and
        // one at 4100 ms carries on. A timed-out capture skips this wait.
        if (!isCaptureTimedOut()) {
            if (previewStartedAt == null) {
                previewStartedAt = new Date();
                return;
            }
            Date now = new Date();
            if ((now.getTime() - previewStartedAt.getTime()) < 4000) {
                return;
            }
        }
        // Set before the quality checks, so a blur, dark or glare rejection still stops further
        // frames from restarting the scan. Tested and set under the lock: the camera thread and the
        // scanner's callback can both get here, and only the first goes on.
        synchronized (this.lock) {
            if (finished) return;
            finished = true;
        }

        // Each check gets its error number by parsing a string resource as an int; a check
        // returning true ends the method here, with finished already set so later frames start no
        // new scan.
        if (handleBlurDetection(Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_BACK)))) return;
        if (handleDarkDetection(Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_BACK)))) return;
        if (handleGlareDetection(Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_BACK)))) return;

        // A mandatory barcode needs a non-empty document number, not only a raw value; otherwise
        // captureBlocked stops onFrameAvailable from storing or scanning frames and a yes/no
        // dialog, index 0, is posted to the UI thread.
        if (parameters.isBarcodeMandatory() && (document == null || document.getNumber() == null || document.getNumber().isEmpty())) {
            String errorTitle = OnboardingUtils.getIntentString(getIntent(), "Documento no detectado",
                    getString(R.string.DOCUMENT_NOT_DETECTED_TITLE),
                    getString(R.string.DOCUMENT_NOT_DETECTED));
            String errorMessage = OnboardingUtils.getIntentString(getIntent(), "No se pudo leer el código del documento, ¿desea seguir intentando?.",
                    getString(R.string.CODE_NOT_READ_MESSAGE),
                    getString(R.string.CODE_NOT_READ));
            String textPositiveButton = OnboardingUtils.getIntentString(
                    getIntent(),
                    "Si",
                    getString(R.string.YES_LABEL),
                    getString(R.string.YES_TEXT));
            String textNegativeButton = OnboardingUtils.getIntentString(
                    getIntent(),
                    "No",
                    getString(R.string.NO_LABEL),
                    getString(R.string.NO_TEXT));
            captureBlocked = true;
            this.runOnUiThread(new DocumentBackActivityRunnable(this, errorTitle, errorMessage, textPositiveButton, textNegativeButton, 0));

            return;
        }

        // In portrait mode onFrameAvailable forces resultCode to 1, so the kept image is the frame
        // turned one quarter; otherwise the unrotated frame is kept.
        if (parameters.isEnablePortraitMode()) {
            lastImage = ImageUtils.rotateByQuarterTurns(this.currentImage, resultCode);
        } else {
            lastImage = this.currentImage;
        }
        // captureInProgress marks an open preview, which stops onFrameAvailable from calling
        // onScanFinished again on timeout and from clearing the document after a scan error; with
        // the preview disabled it is cleared and the result is handled at once.
        if (!parameters.getDisablePreview()) {
            captureInProgress = true;
            openPreview(ImageUtils.encodeToBase64(this.lastImage));
        } else {
            captureInProgress = false;
            onDocumentCaptured();
        }
    }

    @Override
    public void onCaptureStopped() {
        // The scanner is closed and nulled, so a second call does nothing.
        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }
    }

    private void showBarcodeNotFoundError() {
        String errorTitle = "Fin incorrecto: No se pudo leer el código del documento";
        String errorCode = "BARCODE_NOT_FOUND";
        this.finishWithError(errorTitle, errorCode, 7);
    }

    @Override
    public void onFrameAvailable(ByteBuffer frame, int width, int height, int resultCode) {
        // While a dialog has blocked capture, frames are neither stored nor scanned.
        if (!captureBlocked) {
            // Once finished or timed out, frames are no longer converted; a timed-out capture that
            // hasn't finished and has no preview open calls onScanFinished itself, so the timeout
            // path is reached from frames alone.
            if (finished || isCaptureTimedOut()) {
                if (!finished && !captureInProgress && isCaptureTimedOut()) {
                    onScanFinished();
                }
            } else {
                // A new ARGB_8888 bitmap of the frame's size receives the YUV-to-RGB conversion;
                // frame.array() needs a buffer backed by an accessible array.
                this.currentImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                BitmapUtils2.yuvToRgb(this.getApplicationContext(), width, height, frame.array()).copyTo(this.currentImage);

                // Portrait mode always uses one quarter turn; otherwise the camera's value is kept
                // for the rotation in onScanFinished.
                this.resultCode = parameters.isEnablePortraitMode() ? 1 : resultCode;

                // Only the rotated copy goes into the extra images; currentImage itself stays
                // unrotated until onScanFinished rotates it.
                Bitmap bitmap = ImageUtils.rotateByQuarterTurns(
                        this.currentImage,
                        this.resultCode);
                this.addExtraImage(bitmap);
            }
        }

        // Only one scan is started at a time: scanInProgress is tested and set under the lock, so
        // a frame that comes during a scan is not scanned.
        if (currentImage != null && !finished && !captureBlocked && !captureInProgress) {
            try {
                synchronized (this.lock) {
                    if (!scanInProgress) {
                        scanInProgress = true;
                        scanBarcode();
                    }
                }
            } catch (Exception e) {
                // If starting a scan throws, the flag is cleared so a later frame can try again
                // and, unless a preview is open, the document, the last image and the session's
                // country are reset.
                e.printStackTrace();

                synchronized (this.lock) {
                    scanInProgress = false;
                }

                if (captureInProgress) {
                    return;
                }

                document = new Document();
                lastImage = null;
                SessionStore.getInstance().country = null;
            }
        }
    }

    @Override
    public VuBarcodeScanner createScanner(Constants.Countries country) {
        // Each listed country gets exactly one accepted barcode format; any other country accepts
        // every format.
        ArrayList acceptedBarcodeTypes = new ArrayList<>();
        switch (country) {
            case ARGENTINA:
            case COLOMBIA:
            case PERU:
                acceptedBarcodeTypes.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_PDF417);
                break;
            case PERU_NUEVO:
            case URUGUAY:
                acceptedBarcodeTypes.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODE_39);
                break;
            case PANAMA:
                acceptedBarcodeTypes.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_QR_CODE);
                break;
            case REPUBLICA_DOMINICANA:
                acceptedBarcodeTypes.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODABAR);
                break;
            default:
                acceptedBarcodeTypes.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
                break;
        }

        return new VuBarcodeScanner(acceptedBarcodeTypes);
    }

    @Override
    public void onDocumentCaptured() {
        // The runnable with index 0 is posted to the UI thread and the one with index 1 runs on
        // AsyncTask's serial background executor, so the two have no set order against each other.
        this.runOnUiThread(new DocumentBackActivityTaskRunnable(this, 0));
        AsyncTask.execute(new DocumentBackActivityTaskRunnable(this, 1));
    }

    private void handleCaptureResult() {
        // lastImage is set in onScanFinished; the scan error path in onFrameAvailable can set it
        // back to null, which leads to the failure branch.
        if (lastImage != null) {
            showCaptureUi();
            // The barcode scanner is closed before the results are stored and the activity
            // finishes.
            onCaptureStopped();

            Intent data = new Intent();
            data.putExtra("key_document_data", document);
            Storage storage = Storage.getInstance();
            // Storage gets the normalized image as Base64 plus the extra frames gathered in
            // onFrameAvailable; the result intent carries only the document and, when one is set,
            // the video path.
            storage.setBackDocumentImageBase64(ImageUtils.encodeToBase64(normalizeImageSize(lastImage)));
            storage.setBackExtraImages(getExtraImages());

            if (videoPath != null && !videoPath.isEmpty()) {
                data.putExtra(MediaRecordComponent.videoPath, videoPath);
            }

            LogUtils.log(SessionStore.getInstance().deviceId,
                    SessionStore.getInstance().timestamp,
                    traceTag,
                    "Fin correcto");
            sendCaptureLog(200);
            // -1 is Activity.RESULT_OK.
            setResult(-1, data);
            finish();
        } else {
            // On failure the runnable with index 2 is posted, capture is blocked again and a
            // yes/no dialog with index 1 is posted after it.
            DocumentBackActivity.this.runOnUiThread(new DocumentBackActivityTaskRunnable(this, 2));
            String errorTitle = OnboardingUtils.getIntentString(getIntent(), "Documento no detectado",
                    getString(R.string.DOCUMENT_NOT_DETECTED_TITLE),
                    getString(R.string.DOCUMENT_NOT_DETECTED));
            String errorMessage = OnboardingUtils.getIntentString(getIntent(), "No se detectó la foto del documento, por favor intente de nuevo.",
                    getString(R.string.DOCUMENT_NOT_DETECTED_MESSAGE),
                    getString(R.string.DOCUMENT_PICTURE_NOT_DETECTED));
            String textPositiveButton = OnboardingUtils.getIntentString(
                    getIntent(),
                    "Si",
                    getString(R.string.YES_LABEL),
                    getString(R.string.YES_TEXT));
            String textNegativeButton = OnboardingUtils.getIntentString(
                    getIntent(),
                    "No",
                    getString(R.string.NO_LABEL),
                    getString(R.string.NO_TEXT));
            captureBlocked = true;
            DocumentBackActivity.this.runOnUiThread(new DocumentBackActivityRunnable(this, errorTitle, errorMessage, textPositiveButton, textNegativeButton, 1));
        }
    }

    private void showLoaderView() {
        this.findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE);
    }

    private void hideLoaderView() {
        this.findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE);
    }

    private void showTwoButtonDialog(String title, String message, String textPositiveButton, String textNegativeButton) {
        // The positive button maps to dialog listener 0 and the negative button to listener 1.
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(textPositiveButton)
                .setNegativeText(textNegativeButton)
                .setOnPositiveListener(new DocumentBackActivityDialogListener(this, 0))
                .setOnNegativeListener(new DocumentBackActivityDialogListener(this, 1))
                .build()
                .show();
    }

    private void showPositiveDialog(String title, String message, String textPositiveButton, String textNegativeButton) {
        // Only the positive callback is set; the negative button still shows by default, and
        // pressing it only dismisses the dialog.
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(textPositiveButton)
                .setNegativeText(textNegativeButton)
                .setOnPositiveListener(new DocumentBackActivityDialogListener(this, 2))
                .build()
                .show();
    }

    // endregion

    // region Static accessors used by the helper listeners and runnables

    public static void invokeShowLoader(DocumentBackActivity activity) {
        // Each accessor here only forwards to the matching private method; being public and static
        // is what lets code outside this class reach them.
        activity.showLoaderView();
    }

    public static void invokeHideLoader(DocumentBackActivity activity) {
        activity.hideLoaderView();
    }

    public static void invokeTwoButtonDialog(DocumentBackActivity activity, String title, String message, String textPositiveButton, String textNegativeButton) {
        activity.showTwoButtonDialog(title, message, textPositiveButton, textNegativeButton);
    }

    public static void invokeBarcodeNotFound(DocumentBackActivity activity) {
        activity.showBarcodeNotFoundError();
    }

    public static void invokeCaptureResult(DocumentBackActivity activity) {
        activity.handleCaptureResult();
    }

    public static void invokePositiveDialog(DocumentBackActivity activity, String title, String message, String textPositiveButton, String textNegativeButton) {
        activity.showPositiveDialog(title, message, textPositiveButton, textNegativeButton);
    }

    // endregion
}
