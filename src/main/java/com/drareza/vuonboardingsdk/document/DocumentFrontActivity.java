package com.drareza.vuonboardingsdk.document;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.DocumentFaceDetector;
import com.drareza.capture.FaceRegion;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.common.VuBarcodeScanner;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.parameters.CaptureFrontParameters;
import com.drareza.vuonboardingsdk.Constants;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.utils.LogUtils;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;
import com.drareza.vuonboardingsdk.Storage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Flujo de captura del frente del documento (código de barras + cara + fotografía).
public class DocumentFrontActivity extends DocumentActivity {

    // Detector de cara.
    DocumentFaceDetector faceDetector = new DocumentFaceDetector();

    // Imagen recortada a partir del rostro del documento.
    private Bitmap faceBitmap;

    // --- HELPERS ---

    // Si falta el rostro o la imagen, ofrece reintentar; si no, guarda las imágenes y devuelve el resultado al llamador.
    private void completeCapture() {
        // The retry dialog is shown when a face is required but no crop exists, or when there is
        // no full image at all; either gap blocks completion.
        if ((((CaptureFrontParameters) parameters).hasFace() && faceBitmap == null) || lastImage == null) {
            // completeCapture can be reached from a background path, so every view change is
            // posted to the UI thread.
            runOnUiThread(() -> hideLoader());
            String noFaceTitle = OnboardingUtils.getIntentString(
                    getIntent(), "Rostro no encontrado", getString(R.string.FACE_NOT_FOUND_TITLE));
            String noFaceMessage = OnboardingUtils.getIntentString(getIntent(),
                    "No se encontró el rostro en el documento. Desea seguir intentando?",
                    getString(R.string.FACE_NOT_FOUND_MESSAGE), getString(R.string.FACE_NOT_FOUND));
            String noFacePositive = OnboardingUtils.getIntentString(
                    getIntent(), "Ok", getString(R.string.OK_LABEL), getString(R.string.OK_TEXT));
            String noFaceNegative = OnboardingUtils.getIntentString(
                    getIntent(), "Salir", getString(R.string.EXIT_LABEL), getString(R.string.EXIT_TEXT));
            // Positive restarts the camera and keeps scanning; negative finishes with the
            // face-not-found error.
            runOnUiThread(() -> showMessageDialog(noFaceTitle, noFaceMessage, noFacePositive, noFaceNegative));
        } else {
            // From here on both the face crop, when one is required, and the full image are known
            // to be present.
            Intent returnIntent = new Intent();

            // Datos extraídos del documento.
            returnIntent.putExtra("key_document_data", document);
            Storage.getInstance().setDocument(document);

            // Rostro del documento.
            if (faceBitmap != null) {
                // The same Base64 string goes to Storage and to the result intent, so both hold
                // identical face data.
                String frontFaceBase64 = ImageUtils.encodeToBase64(faceBitmap);
                Storage.getInstance().setFrontFaceImageBase64(frontFaceBase64);
                returnIntent.putExtra("key_face_front_base64", frontFaceBase64);
            }

            // Imagen completa del frente del documento.
            Storage.getInstance().setFrontDocumentImageBase64(ImageUtils.encodeToBase64(normalizeImageSize(lastImage)));

            // Captura de múltiples imágenes.
            Storage.getInstance().setFrontExtraImages(getExtraImages());

            // El evento ocurre al momento de finalizar la captura del frente del documento
            LogUtils.log(SessionStore.getInstance().deviceId, SessionStore.getInstance().timestamp, traceTag,
                    "Fin correcto");

            // Video
            if (videoPath != null && !videoPath.isEmpty()) {
                // The video path is added only when it is non-empty, so callers must treat the
                // extra as optional.
                returnIntent.putExtra(MediaRecordComponent.videoPath, videoPath);
            }

            // The log is sent before setResult and finish so it is recorded while the activity is
            // still alive.
            sendCaptureLog(100);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    private void hideLoader() {
        findViewById(R.id.relativeLayout_loader).setVisibility(View.GONE);
    }

    // Finaliza con error porque no se pudo leer la cara del documento.
    private void reportFaceNotFound() {
        // Error code 7 identifies the missing document face to the caller of finishWithError.
        finishWithError("Fin incorrecto: No se pudo leer la cara del documento", "DOCUMENT_FACE_NOT_FOUND", 7);
    }

    private void showLoader() {
        findViewById(R.id.relativeLayout_loader).setVisibility(View.VISIBLE);
    }

    // Libera los recursos nativos de los detectores.
    private void releaseResources() {
        // Libera recursos de barcodeScanner
        if (barcodeScanner != null) {
            // The scanner is closed and set to null so a later release call skips it instead of
            // closing it twice.
            barcodeScanner.close();
            barcodeScanner = null;
        }

        // Libera recursos del detector de rostros
        if (faceDetector != null) {
            // The inner detector may be null even when the wrapper exists, so it is checked
            // separately.
            if (faceDetector.detector != null) {
                faceDetector.detector.close();
            }
            // After this, faceDetector is null: a frame that still arrives skips face detection.
            faceDetector = null;
        }
    }

    private void showMessageDialog(String title, String message, String positiveText, String negativeText) {
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(positiveText)
                .setNegativeText(negativeText)
                .setOnPositiveListener(() -> restartCapture())
                .setOnNegativeListener(() -> reportFaceNotFound())
                .build()
                .show();
    }

    // --- VIRTUAL ---

    // Formatos de código de barras a detectar, según el país seleccionado.
    @Override
    public VuBarcodeScanner createScanner(Constants.Countries country) {
        List<VuBarcodeScanner.VuBarcodeFormat> barcodeFormats = new ArrayList<>();

        // Each country gets one barcode format; any country not listed falls back to
        // FORMAT_ALL_FORMATS.
        switch (country) {
            case ECUADOR:
                barcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_CODE_128);
                break;
            case ARGENTINA:
                barcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_PDF417);
                break;
            default:
                barcodeFormats.add(VuBarcodeScanner.VuBarcodeFormat.FORMAT_ALL_FORMATS);
        }

        return new VuBarcodeScanner(barcodeFormats);
    }

    // Recibe cada frame de la cámara: detecta el documento y, si aparece un rostro, dispara la captura.
    @Override
    public void onFrameAvailable(ByteBuffer yuvBuffer, int width, int height, int rotation) {

        // While capture is blocked no new frame is converted, but the checks below still run on
        // the previous currentImage.
        if (!captureBlocked) {

            if (this.finished || isCaptureTimedOut()) {

                // A timeout still goes through onScanFinished, which accepts incomplete results
                // once the time has run out.
                if (isCaptureTimedOut() && !captureInProgress) {
                    onScanFinished();
                }
            } else {
                // A fresh ARGB bitmap is allocated for every frame, sized to the raw frame before
                // rotation.
                currentImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                BitmapUtils2.yuvToRgb(getApplicationContext(), width, height, yuvBuffer.array())
                        .copyTo(currentImage);

                if (parameters.isEnablePortraitMode()) {
                    // In portrait mode the frame is always turned one quarter turn, whatever the
                    // device rotation reports.
                    resultCode = 1;
                } else {
                    resultCode = rotation;
                }

                // Rotar imagen
                currentImage = ImageUtils.rotateByQuarterTurns(currentImage, resultCode);

                // Every rotated frame is also kept as an extra image, which is later stored
                // through getExtraImages.
                addExtraImage(currentImage);
            }
        }

        if (currentImage != null && !this.finished && !captureBlocked && !captureInProgress) {
            try {
                // The flag is tested and set under the lock, so only one barcode scan runs at a
                // time across frames.
                synchronized (lock) {
                    if (!scanInProgress) {
                        scanInProgress = true;
                        scanBarcode();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                synchronized (lock) {
                    scanInProgress = false;
                }

                // If a capture started meanwhile, its document and image must not be wiped, so the
                // reset is skipped.
                if (captureInProgress) return;

                // Se asegura de resetear los resultados si hubo una excepción
                document = new Document();
                // The partial barcode result is discarded together with the image, so a later
                // frame cannot pair a new face with stale data.
                lastImage = null;

                SessionStore.getInstance().country = null;
            }

        }

        // A frame after the screen finished finds the detector released and is ignored.
        DocumentFaceDetector detector = faceDetector;
        if (currentImage == null || detector == null) return;

        // Face detection runs on every frame with an image, even while a barcode scan is still in
        // progress.
        FaceRegion faceResult = detector.detectFace(currentImage);

        if ((faceResult != null) && !finished && !captureBlocked && !captureInProgress) {

            // currentImage can be cleared by another path between the checks, so it is tested
            // again before use.
            if (currentImage == null) {
                if (isCaptureTimedOut()) {
                    resetState();
                }
                return;
            }

            lastImage = currentImage;

            PointF origin = faceResult.origin;

            // The coordinates are rounded up, e.g. an origin of (10.2, 5.7) with size 80.1 × 90.0
            // gives x=11, y=6, w=81, h=90.
            int x = (int) Math.ceil(origin.x);
            int y = (int) Math.ceil(origin.y);
            int w = (int) Math.ceil(faceResult.width);
            int h = (int) Math.ceil(faceResult.height);

            // The crop is taken only when it lies fully inside the bitmap; x or y equal to 0 is
            // rejected as well.
            if (x > 0 && y > 0 && ((h + y) <= lastImage.getHeight()) && ((w + x) <= lastImage.getWidth())) {
                Bitmap bitmap = Bitmap.createBitmap(lastImage, x, y, w, h);
                faceBitmap = bitmap;
            } else {
                // Clearing the crop keeps an out-of-bounds face from an earlier frame from being
                // reused.
                faceBitmap = null;
            }

            onScanFinished();
        }
    }

    // Si no hay rostro aún, lo recorta en segundo plano antes de completar la captura.
    private void cropFaceOrComplete() {
        // A missing crop is retried on the final image off the UI thread; FaceCropTask then calls
        // completeCapture.
        if (((CaptureFrontParameters) parameters).hasFace() && faceBitmap == null) {
            // Si aún no hay rostro, recortarlo
            new FaceCropTask().execute(lastImage);
        } else {
            completeCapture();
        }
    }

    @Override
    public void resetState() {
        super.resetState();
        // The face crop belongs only to this subclass, so it is cleared here after the shared
        // state is reset.
        faceBitmap = null;
    }

    @Override
    public void onDocumentCaptured() {
        // Later frames (a timed-out one would ask again) wait until the result or the retry.
        captureBlocked = true;
        runOnUiThread(() -> showLoader());
        cropFaceOrComplete();
    }

    @Override
    public void onCaptureStopped() {
        // Resources are released on the UI thread so they are not closed while a frame callback
        // posted there is pending.
        runOnUiThread(() -> releaseResources());
    }

    // Revisa si ya se cumplieron todas las condiciones (código, cara) para terminar el escaneo.
    @Override
    public void onScanFinished() {

        boolean hasFace = ((CaptureFrontParameters) parameters).hasFace();
        // A barcode counts only when its raw value is non-null and non-empty.
        boolean barcodeFound = document.getRawValue() != null && !document.getRawValue().isEmpty();
        boolean requiredBarcode = ((CaptureFrontParameters) parameters).hasBarcode();

        // Verificar si todas las condiciones están cumplidas y no se alcanzó el timeout
        boolean allConditionsMet = lastImage != null
                && (barcodeFound || !requiredBarcode)
                && (faceBitmap != null || !hasFace);

        // Once the timeout is reached, capture goes ahead with whatever has been collected, even
        // if conditions are unmet.
        if (currentImage == null || (!allConditionsMet && !isCaptureTimedOut())) {
            return;
        }

        // Aplicar retraso solo si no se alcanzó el timeout
        if (!isCaptureTimedOut() && hasFace) {

            // Face capture waits 2000 ms when a barcode is also required and 4000 ms otherwise,
            // measured from previewStartedAt.
            long faceDetectionTime = requiredBarcode ? 2000 : 4000;

            if (previewStartedAt != null) {
                Date currentDate = new Date();
                long currentMillis = currentDate.getTime();
                long previewMillis = previewStartedAt.getTime();
            }

            if (previewStartedAt == null) {
                // The first call with a face only starts the clock; later frames call again until
                // the wait has passed.
                previewStartedAt = new Date();
                return; // Esperar con la foto hasta que pase el tiempo
            }

            if ((new Date().getTime() - previewStartedAt.getTime()) < faceDetectionTime) {
                return;
            }
        }

        // finished is set before the quality checks, so no further frames trigger a scan while a
        // check is handled. Tested and set under the lock: the camera thread and the scanner's
        // callback can both get here, and only the first goes on.
        synchronized (this.lock) {
            if (finished) return;
            finished = true;
        }

        // Blur, brightness and glare are checked in that order; the first one that handles an
        // error stops the flow.
        int imageBlurError = Integer.parseInt(getString(R.string.IMAGE_BLURRED_ERROR_NUM_FRONT));
        if (handleBlurDetection(imageBlurError)) return;

        int imageBrightnessError = Integer.parseInt(getString(R.string.IMAGE_NOT_BRIGHT_ERROR_NUM_FRONT));
        if (handleDarkDetection(imageBrightnessError)) return;

        int imageGlareError = Integer.parseInt(getString(R.string.IMAGE_GLARE_ERROR_NUM_FRONT));
        if (handleGlareDetection(imageGlareError)) return;

        // On timeout lastImage may still be unset, so the current frame is used instead.
        if (lastImage == null) lastImage = currentImage;

        // Rotar la imagen si la orientación es portrait
        if (parameters.isEnablePortraitMode()) {
            // Only landscape-shaped images are rotated, so an image that is already portrait is
            // not turned twice.
            if (lastImage.getWidth() > lastImage.getHeight()) {
                lastImage = ImageUtils.rotateByQuarterTurns(lastImage, resultCode);
            }
        }

        if (!parameters.getDisablePreview()) {
            // With the preview enabled, captureInProgress stays true until the preview returns and
            // blocks scanning meanwhile.
            captureInProgress = true;
            openPreview(ImageUtils.encodeToBase64(lastImage));
        } else {
            captureInProgress = false;
            onDocumentCaptured();
        }
    }

    // --- LIFECYCLE ---

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields must be set before super.onCreate, which reads them to build the screen.
        tutorialImage = "front_help.gif";
        traceTag = "CaptureFrontDocument";
        layoutResId = R.layout.vu_activity_document_front;

        // Parameters are read before super.onCreate so the parent sees them during creation.
        readIntentParameters();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getScreenId() {
        // Screen id 1 marks the front capture screen.
        return 1;
    }

    @Override
    public void readIntentParameters() {
        // The parameters object is created before the super call so the shared fields are read
        // into a CaptureFrontParameters.
        parameters = new CaptureFrontParameters();
        super.readIntentParameters();

        Intent i = getIntent();

        // Parametros implemententados ------------------------------------------------------------------------------------------------------------------

        parameters.setCaptureTimeOutSeconds(
                i.getIntExtra(getString(R.string.CAPTURE_TIME_OUT_SECONDS),
                        i.getIntExtra(getString(R.string.FACE_DETECTION_MAXIMUM_WAIT), 10000) / 1000));

        // El título para la pantalla de la cámara.
        String captureTitle = getResources().getString(R.string.document_front_title);
        parameters.setCaptureTitle(OnboardingUtils.getIntentString(
                i, captureTitle, getString(R.string.CAPTURE_TITLE), getString(R.string.TITLE)));

        // El mensaje de instrucciones para la pantalla de la cámara.
        String captureInstructions = getString(R.string.document_instructions);
        parameters.setCaptureInstructionsMessage(OnboardingUtils.getIntentString(
                i, captureInstructions, getString(R.string.CAPTURE_INSTRUCTIONS_MESSAGE), getString(R.string.INSTRUCTIONS)));

        // El mensaje de descripción de la pantalla del tutorial.
        String tutorialDescription = "Posicione su documento sobre una superficie plana y con buena iluminación";
        parameters.setTutorialDescriptionMessage(OnboardingUtils.getIntentString(
                i, tutorialDescription, getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION)));
    }

    // Tarea en segundo plano que recorta la imagen del rostro del documento.
    public class FaceCropTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Bitmap... images) {
            // Only the first image is used; execute is always called with lastImage.
            Bitmap imageToCrop = images[0];
            DocumentFaceDetector detector = faceDetector;
            FaceRegion faceResult = detector != null ? detector.detectFace(imageToCrop) : null;

            if (faceResult != null) {
                PointF origin = faceResult.origin;

                int x = (int) Math.ceil(origin.x);
                int y = (int) Math.ceil(origin.y);
                int w = (int) Math.ceil(faceResult.width);
                int h = (int) Math.ceil(faceResult.height);

                // El rostro debe quedar completamente dentro de la imagen
                if (x > 0 && y > 0 && ((h + y) <= imageToCrop.getHeight()) && ((w + x) <= imageToCrop.getWidth())) {
                    return Bitmap.createBitmap(imageToCrop, x, y, w, h);
                }
                // A face that is partly outside the image gives null, which completeCapture
                // handles as no face found.
                return null;
            } else {
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap croppedBitmap) {
            // onPostExecute runs on the UI thread, so the crop is set and capture is completed
            // there.
            faceBitmap = croppedBitmap;
            completeCapture();
        }
    }
}
