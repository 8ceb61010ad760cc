package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.WindowUtils;
import com.drareza.vuonboardingsdk.R;

/**
 * Error screen: retry reopens the document capture with the same configuration; exit cancels.
 */
public class FlexibleIDResultFailedActivity extends AppCompatActivity {

    // ─── UI ───────────────────────────────────────────────────────────────────

    /** Muestra el mensaje de error recibido vía intent, o el string genérico por defecto. */
    public static void invokeShowErrorMessage(FlexibleIDResultFailedActivity activity, String details) { activity.showErrorMessage(details); }

    private void showErrorMessage(String details) {
        TextView tvMessage = findViewById(R.id.tvErrorMessage);
        // A null extra falls back to the generic message; an empty string is shown as it is.
        tvMessage.setText(details != null ? details : getText(R.string.se_produjo_un_error_inesperado));
    }

    /**
     * Muestra el mensaje de error en el hilo principal, registra los listeners
     * de los botones y aplica el color del intent.
     */
    private void initScreen() {
        String details = getIntent().getStringExtra("errorMessage");
        // Already on the UI thread from onCreate, so the post runs right after this method
        // returns.
        runOnUiThread(() -> showErrorMessage(details));

        setupButtons();

        loadButtonBackground(getIntent().getIntExtra("primaryColor",
                ContextCompat.getColor(this, R.color.newPrimary)));
    }

    /** Registra las acciones de Reintentar y Salir. */
    private void setupButtons() {
        findViewById(R.id.btnRetry).setOnClickListener(this::onRetryClicked);
        findViewById(R.id.btnExit).setOnClickListener(this::onExitClicked);
    }

    /** Cierra esta pantalla y abre {@link FlexibleIDDocumentProcessingActivity}. */
    private void onRetryClicked(View view) {
        // RESULT_OK here means retry, not success; the capture screen is started again in its
        // place.
        setResult(AppCompatActivity.RESULT_OK);

        Intent intent = new Intent(this, FlexibleIDDocumentProcessingActivity.class);
        // Copies every extra so the new capture keeps color and detection flags; only the error
        // text is dropped.
        intent.putExtras(getIntent());  // Reenvía con todos los parámetros de configuración.
        intent.removeExtra("errorMessage");
        startActivity(intent);
        finish();
    }

    /** Cierra esta pantalla para salir del proceso. */
    private void onExitClicked(View view) {
        // Exit shares the back-button path, so both return RESULT_CANCELED.
        onBackPressed();
    }

    /**
     * Tinta el drawable de los botones con el color primario.
     * Luego lo aplica en el hilo principal vía {@link #applyButtonBackground}.
     */
    private void loadButtonBackground(int primaryColor) {
        // One tinted drawable is shared by both buttons, so a state change on one shows on the
        // other.
        Drawable tinted = BitmapUtils2.tintDrawable(this, R.drawable.btn_ok_bg, primaryColor);
        runOnUiThread(() -> applyButtonBackground(primaryColor, tinted));
    }

    /** Aplica el color de marca en la UI y el drawable ya tintado a ambos botones. */
    private void applyButtonBackground(int primaryColor, Drawable tintedDrawable) {
        WindowUtils.setStatusBarColor(this, primaryColor);
        findViewById(R.id.btnRetry).setBackground(tintedDrawable);
        findViewById(R.id.btnExit).setBackground(tintedDrawable);
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_failed_flexible_id);
        initScreen();
    }

    @Override
    public void onBackPressed() {
        setResult(AppCompatActivity.RESULT_CANCELED);
        finish();
    }
}
