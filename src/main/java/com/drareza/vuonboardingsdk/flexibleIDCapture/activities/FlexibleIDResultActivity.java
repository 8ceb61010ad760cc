package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.BitmapCopier;
import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.ImageUtils;
import com.drareza.capture.WindowUtils;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.Storage;

/**
 * Shows the document fields and the face photo, running detection again if no face is stored yet.
 */
public class FlexibleIDResultActivity extends AppCompatActivity {

    private ImageView photoView;
    private ProgressBar progressBar;
    private TextView faceNotFoundLabel;
    private Button continueButton;

    // ─── Resolución de la imagen facial ───────────────────────────────────────

    /**
     * Resuelve la imagen facial por capas:
     *   1. Rostro ya guardado → 2. Detección frente → 3. Detección reverso → no encontrada.
     */
    private void resolveFaceImage() {
        // A stored face wins over detection, even when detection on both sides is prevented.
        Bitmap faceBitmap = BitmapUtils2.decodeBase64Bitmap(
                Storage.getInstance().getFrontFaceImageBase64());

        // The front is tried only when no face is stored; the back only when the front gave none.
        if (faceBitmap == null && isDetectionAllowed(true)) {
            Bitmap frontBitmap = BitmapUtils2.decodeBase64Bitmap(
                    Storage.getInstance().getFrontDocumentImageBase64());
            if (frontBitmap != null) {
                faceBitmap = processFaceImage(frontBitmap);
            }
        }

        if (faceBitmap != null) {
            // Bitmaps are posted to the UI thread because this method runs on a worker thread.
            showFaceImageAsync(faceBitmap);
            return;
        }

        if (isDetectionAllowed(false)) {
            Bitmap backBitmap = BitmapUtils2.decodeBase64Bitmap(
                    Storage.getInstance().getBackDocumentImageBase64());
            if (backBitmap != null) {
                faceBitmap = processFaceImage(backBitmap);
            }
        }

        if (faceBitmap != null) {
            showFaceImageAsync(faceBitmap);
            return;
        }

        // With no face, the continue button shows again even when the face is mandatory, so the
        // user can still leave.
        runOnUiThread(this::showNoFaceState);
    }

    /**
     * Invoca el motor de detección facial, recicla el Bitmap de entrada y
     * persiste el rostro recortado en {@link Storage} como Base64.
     *
     * @param documentBitmap Imagen del documento (front o back). Se recicla al salir.
     * @return El Bitmap del rostro recortado, o null si no se encontró.
     */
    private Bitmap processFaceImage(Bitmap documentBitmap) {
        // Whichever side the face came from, it is saved under the front-face key.
        Bitmap croppedFace = BitmapCopier.extractFace(documentBitmap);
        if (croppedFace != null) {
            Storage.getInstance().setFrontFaceImageBase64(ImageUtils.encodeToBase64(croppedFace));
        }
        // The input is always recycled, so callers must not use the document bitmap after this
        // call.
        documentBitmap.recycle();
        return croppedFace;
    }

    // ─── UI ───────────────────────────────────────────────────────────────────

    /**
     * Enlaza las vistas, registra el listener del botón y aplica el color
     * primario del intent a la UI.
     */
    private void initViews() {
        photoView = findViewById(R.id.imgProfilePhoto);
        progressBar = findViewById(R.id.progressBar);
        faceNotFoundLabel = findViewById(R.id.tvFaceNotFound);
        continueButton = findViewById(R.id.btnContinue);

        // A mandatory face hides continue until a face is shown or detection ends without one.
        boolean isFaceMandatory = getIntent().getBooleanExtra("isFaceMandatory", false);

        if (isFaceMandatory) {
            continueButton.setVisibility(View.GONE);
        }

        // The listener is set on the same button that was looked up into continueButton.
        setContinueListener();

        applyPrimaryColorAsync(getIntent().getIntExtra("primaryColor",
                ContextCompat.getColor(this, R.color.newPrimary)));
    }

    private void showNoFaceState() {
        progressBar.setVisibility(View.GONE);
        faceNotFoundLabel.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.VISIBLE);
    }

    /**
     * Publica el bitmap facial en el {@link ImageView} en el hilo principal.
     */
    public static void invokeShowFaceImage(FlexibleIDResultActivity activity, Bitmap faceBitmap) { activity.showFaceImage(faceBitmap); }

    private void showFaceImage(Bitmap faceBitmap) {
        progressBar.setVisibility(View.GONE);
        photoView.setImageBitmap(faceBitmap);
        continueButton.setVisibility(View.VISIBLE);
    }

    /**
     * Aplica el color primario al botón y a la barra de estado en el hilo principal.
     */
    private void applyThemeColor(int primaryColor) {
        WindowUtils.setStatusBarColor(this, primaryColor);
        continueButton.setBackground(BitmapUtils2.tintDrawable(this, R.drawable.btn_ok_bg, primaryColor));
        progressBar.getIndeterminateDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
    }

    // ─── Utilidades ───────────────────────────────────────────────────────────

    /**
     * Publica el bitmap facial en el {@link ImageView} en el hilo principal.
     */
    private void showFaceImageAsync(Bitmap faceBitmap) {
        runOnUiThread(() -> showFaceImage(faceBitmap));
    }

    /**
     * Verifica si la detección facial está habilitada para una cara dada.
     *
     * @param isFront {@code true} para verificar la cara frontal, {@code false} para la trasera.
     * @return {@code true} si está habilitada.
     */

    private boolean isDetectionAllowed(boolean isFront) {
        boolean preventFront = getIntent().getBooleanExtra("preventFrontFaceDetection", false);
        boolean preventBack = getIntent().getBooleanExtra("preventBackFaceDetection", false);
        return (isFront && !preventFront) || (!isFront && !preventBack);
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_flexible_id);
        // Fields are filled before detection starts; detection only touches the photo, progress
        // and button views.
        populateDocumentFields();
        initViews();
        // Detection runs off the main thread; every UI change from it goes through runOnUiThread.
        new Thread(this::resolveFaceImage).start();
    }

    /**
     * Rellena los campos de texto con los datos del documento guardados en {@link Storage}.
     */
    private void populateDocumentFields() {
        Document document = Storage.getInstance().getDocument();
        if (document != null) {
            TextView tvLastName = findViewById(R.id.tvLastName);
            TextView tvName = findViewById(R.id.tvName);
            TextView tvNacionality = findViewById(R.id.tvNacionality);
            TextView tvBirthDay = findViewById(R.id.tvBirthDay);
            TextView tvIssueDay = findViewById(R.id.tvIssueDay);
            TextView tvExpiryDay = findViewById(R.id.tvExpiryDay);
            TextView tvDocument = findViewById(R.id.tvDocument);
            TextView tvId = findViewById(R.id.tvId);

            tvLastName.setText(document.getLastNames());
            tvName.setText(document.getNames());
            // A missing data map or key shows an empty string; a non-CharSequence value here would
            // throw ClassCastException.
            tvNacionality.setText(document.getData() != null && document.getData().containsKey("nacionality") ? (CharSequence) document.getData().get("nacionality") : "");
            tvBirthDay.setText(document.getBirthdate());
            tvIssueDay.setText(document.getData() != null && document.getData().containsKey("issueDate") ? (CharSequence) document.getData().get("issueDate") : "");
            tvExpiryDay.setText(document.getData() != null && document.getData().containsKey("expiryDate") ? (CharSequence) document.getData().get("expiryDate") : "");
            tvDocument.setText(document.getNumber());
            // The "tramite" value is shown as it stands, under the same cast rule as the other
            // data fields.
            tvId.setText(document.getData() != null && document.getData().containsKey("tramite") ? (CharSequence) document.getData().get("tramite") : "");
        }
    }

    private void applyPrimaryColorAsync(int primaryColor) {
        runOnUiThread(() -> applyThemeColor(primaryColor));
    }

    private void setContinueListener() {
        Button btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(v -> {
            setResult(AppCompatActivity.RESULT_OK);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        setResult(AppCompatActivity.RESULT_CANCELED);
        finish();
    }
}
