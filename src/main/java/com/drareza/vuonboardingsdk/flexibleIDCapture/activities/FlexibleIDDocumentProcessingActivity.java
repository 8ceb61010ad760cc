package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.BitmapCopier;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.WindowUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.Storage;

/**
 * Runs detection on a background thread and always ends with RESULT_OK, whether or not a face was
 * found and stored.
 */
public class FlexibleIDDocumentProcessingActivity extends AppCompatActivity {

    // ─── Procesamiento ────────────────────────────────────────────────────────

    private void processDocumentImages() {
        // 1. Decodifica las imágenes del documento
        Bitmap frontBitmap = BitmapUtils2.decodeBase64Bitmap(
                Storage.getInstance().getFrontDocumentImageBase64());
        Bitmap backBitmap = BitmapUtils2.decodeBase64Bitmap(
                Storage.getInstance().getBackDocumentImageBase64());

        // A stored face counts as already extracted from the front, so the front image is not
        // scanned again.
        boolean isFaceInFront = (Storage.getInstance().getFrontFaceImageBase64() != null);

        // 2. Pausa de 3 segundos si ya hay un rostro guardado
        if (isFaceInFront) {
            try {
                // An interrupt only cuts the pause short; processing goes on and the interrupt
                // flag is not restored.
                Thread.sleep(3000);
            } catch (InterruptedException e) {}
        }

        // 3. Intentamos detectar
        boolean extractedFromFront = false;
        // When front detection is prevented, a stored face does not mark the front as done, so the
        // back may still be scanned and overwrite it.
        if (isDetectionAllowed(true)) {
            if (isFaceInFront) {
                extractedFromFront = true;
            } else if (frontBitmap != null && detectAndStoreFace(frontBitmap)) {
                extractedFromFront = true;
            }
        }

        // 4. Si no se encontró, revisamos atrás
        if (isDetectionAllowed(false) && backBitmap != null && !extractedFromFront) {
            // A face found on the back is stored under the same front-face key, so later screens
            // read it from one place.
            detectAndStoreFace(backBitmap);
        }

        // Called from the worker thread, so the activity can finish while the progress tint is
        // still queued.
        setResult(AppCompatActivity.RESULT_OK);
        finish();
    }

    /**
     * Detecta y recorta el rostro, lo guarda en {@link Storage} como Base64 y recicla el recorte.
     *
     * @return true si se encontró y almacenó un rostro.
     */
    private boolean detectAndStoreFace(Bitmap bitmap) {
        Bitmap croppedFace = BitmapCopier.extractFace(bitmap);
        if (croppedFace != null) {
            Storage.getInstance().setFrontFaceImageBase64(
                    ImageUtils.encodeToBase64(croppedFace));
            // Only the cropped copy is recycled; the caller's document bitmap stays alive.
            croppedFace.recycle();
        }
        return croppedFace != null;
    }

    // ─── UI ───────────────────────────────────────────────────────────────────

    /**
     * Tinta el ProgressBar con el color proporcionado.
     */
    private void tintProgressBar(int primaryColor) {
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // The view lookup happens on the calling thread, but tinting and the status bar change are
        // posted to the UI thread.
        runOnUiThread(() -> {
            WindowUtils.setStatusBarColor(this, primaryColor);
            progressBar.getIndeterminateDrawable().setColorFilter(
                    primaryColor, PorterDuff.Mode.MULTIPLY);
        });
    }

    /**
     * Aplica el color del intent al ProgressBar.
     */
    private void applyIntentColor() {
        int primaryColor = getIntent().getIntExtra("primaryColor",
                ContextCompat.getColor(this, R.color.newPrimary));
        tintProgressBar(primaryColor);
    }

    // ─── Utilidades ───────────────────────────────────────────────────────────

    /**
     * Verifica si la detección facial está habilitada para una cara dada.
     *
     * @param isFront {@code true} para verificar la cara frontal,
     *                {@code false} para la trasera.
     * @return {@code true} si debe intentar detectar en esa cara.
     */
    private boolean isDetectionAllowed(boolean isFront) {
        boolean preventFront = getIntent().getBooleanExtra("preventFrontFaceDetection", false);
        boolean preventBack = getIntent().getBooleanExtra("preventBackFaceDetection", false);
        // Both extras default to false, so with no extras both sides are allowed.
        return (isFront && !preventFront) || (!isFront && !preventBack);
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_flexible_id_processing);
        // Started before the colors are applied, so the work may finish before the tint is posted.
        new Thread(this::processDocumentImages).start();

        // Pintamos la barra de estado y el ProgressBar según el intent
        applyIntentColor();
    }

    @Override
    public void onBackPressed() {
        setResult(AppCompatActivity.RESULT_CANCELED);
        finish();
    }
}
