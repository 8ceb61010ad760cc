/*
 * Shows a captured photo, received as a Base64 string, and asks the user to confirm it. The arrow
 * button and its text label both open a yes/no dialog. Both answers finish with RESULT_OK and a
 * "correct" extra, which tells the caller whether to keep the photo or capture it again. Back
 * presses are ignored, so the screen ends only through the dialog or through startRecording, which
 * finishes with RESULT_CANCELED. Labels, title, message and bar color come from intent extras,
 * with fallbacks resolved through OnboardingUtils.getIntentString.
 */
package com.drareza.vuonboardingsdk.document;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.capture.ScreenRecordActivity;
import com.drareza.capture.SessionStore;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

// Pantalla de confirmación de la foto capturada.
// El usario puede confirmarla para continuar o rechazarla para volver a tomarla.
@SuppressLint("SourceLockedOrientationActivity")
public class PreviewActivity extends ScreenRecordActivity {

    // Vistas de la pantalla
    private LinearLayout bottomLayout;
    private ImageView previewImage;
    private ImageButton nextButton;
    private TextView nextText;

    // Parametros de la pantalla
    // Valores por defecto.
    private String colorHex;
    /**
     * Defaults for the dialog texts; onCreate replaces each one with the intent value or its own
     * fallback before the dialog can be opened.
     */
    private String confirmationTitle = "Confirmacion de fotografía";
    private String yesLabel = "Si";
    private String noLabel = "No, tomar nuevamente";
    private String confirmationMessage;

    // Acepta la foto, devuelve el resultado al llamador y cierra la pantalla.
    private void confirmPhoto() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("correct", true);
        // The caller tells acceptance from rejection only by the "correct" extra, because the
        // result code is RESULT_OK in both cases.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // Rechaza la foto, devuelve el resultado al llamador y cierra la pantalla.
    private void rejectPhoto() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("correct", false);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // Muestra el mensaje de confirmación.
    private void showConfirmDialog() {
        new MessageDialog.Builder(this)
                .setTitle(confirmationTitle)
                .setMessage(confirmationMessage)
                .setPositiveText(yesLabel)
                .setNegativeText(noLabel)
                .setOnPositiveListener(() -> confirmPhoto())
                .setOnNegativeListener(() -> rejectPhoto())
                .build()
                .show();
    }

    @Override
    public void startRecording() {
        // Leaving through startRecording returns RESULT_CANCELED with no "correct" extra, so the
        // caller gets neither answer.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_preview);

        Intent i = getIntent();
        // The same ENABLE_PORTRAIT_MODE extra sets the base class orientation and the image scale
        // type below; CENTER_INSIDE fits the whole photo in the view without cropping it.
        setPortrait(i.getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE), false));

        // Si la orientación es portrait, ajustar el scaleType de la imagen
        if (getIntent().getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE), false)) {
            ImageView imageView = findViewById(R.id.iv_preview);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        Intent intent = getIntent();
        String base64Image = null;
        base64Image = intent.getStringExtra("base64Image");

        // With no "base64Image" extra, the string is read from SessionStore's country field and is
        // decoded below like an image.
        if (base64Image == null) {
            base64Image = SessionStore.getInstance().country;
        }

        // Obtener los parámetros con valores por defecto si no vienen en el intent
        confirmationMessage = OnboardingUtils.getIntentString(
                i,
                "Si la calidad de la foto le parece correcta, presione el botón Si",
                getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), getString(R.string.PREVIEW_CONFIRMATION_TEXT));

        String nextButtonText = OnboardingUtils.getIntentString(i, "Continuar",
                getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT));

        colorHex = OnboardingUtils.getIntentString(i, getResources().getString(R.string.color),
                getString(R.string.COLOR_HEX), getString(R.string.COLOR));

        confirmationTitle = OnboardingUtils.getIntentString(i, "Confirmación de fotografía",
                getString(R.string.PREVIEW_CONFIRMATION_TITLE));

        yesLabel = OnboardingUtils.getIntentString(i, "Si",
                getString(R.string.YES_PREVIEW_LABEL), getString(R.string.YES_PREVIEW_TEXT));

        noLabel = OnboardingUtils.getIntentString(i, "No, tomar nuevamente",
                getString(R.string.NO_PREVIEW_LABEL), getString(R.string.NO_PREVIEW_TEXT));

        bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_bottom);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        nextButton = (ImageButton) findViewById(R.id.next);
        nextText = (TextView) findViewById(R.id.tv_next);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would end onCreate at this point.
        bottomLayout.setBackgroundColor(Color.parseColor(colorHex));

        // Click en el botón de siguiente
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        // Obtener la imagen en base64 y mostrarla en el ImageView
        byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        // If the decoded bytes are not an image, decodeByteArray returns null and setImageBitmap
        // leaves the view without a picture.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        previewImage.setImageBitmap(decodedByte);

        // A non-empty label hides the arrow ImageButton and shows the text view instead; both open
        // the same dialog, so only the look changes.
        if (nextButtonText != null && !nextButtonText.equals("")) {
            nextButton.setVisibility(View.GONE);
            nextText.setVisibility(View.VISIBLE);
            nextText.setText(nextButtonText);
        }
    }
}
