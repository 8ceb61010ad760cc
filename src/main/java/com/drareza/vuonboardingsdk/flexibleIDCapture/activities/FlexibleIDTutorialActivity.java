package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.BitmapUtils2;
import com.drareza.capture.WindowUtils;
import com.drareza.vuonboardingsdk.R;

/**
 * Tutorial screen: OK returns RESULT_OK, back returns RESULT_CANCELED, and nothing else is
 * returned.
 */
public class FlexibleIDTutorialActivity extends AppCompatActivity {

    // ─── UI ───────────────────────────────────────────────────────────────────

    /** Registra el listener en el botón "OK" para cerrar la pantalla con RESULT_OK. */
    private void setupOkButton() {
        findViewById(R.id.btnOk).setOnClickListener(this::onOkClicked);
    }

    /**
     * Cierra la pantalla de tutorial con RESULT_OK.
     */
    private void onOkClicked(View view) {
        setResult(AppCompatActivity.RESULT_OK);
        finish();
    }

    /**
     * Aplica el color de marca al botón "OK" en el hilo principal
     * vía {@link #applyOkButtonColor}.
     */
    private void loadOkButtonColor(int primaryColor) {
        Button btnOk = findViewById(R.id.btnOk);
        // The button is resolved before the post, so the lambda needs no lookup of its own.
        runOnUiThread(() -> applyOkButtonColor(primaryColor, btnOk));
    }

    /** Aplica el color de marca en la UI y tinta el drawable del botón "OK". */
    private void applyOkButtonColor(int primaryColor, Button okBtn) {
        WindowUtils.setStatusBarColor(this, primaryColor);
        okBtn.setBackground(BitmapUtils2.tintDrawable(this, R.drawable.btn_ok_bg, primaryColor));
    }

    /**
     * Configura la botonera de la pantalla de tutorial y aplica el color
     * de marca a la barra de estado.
     */
    private void initScreen() {
        setupOkButton();
        // Without a "primaryColor" extra, the newPrimary resource color is used, as on the other
        // screens.
        loadOkButtonColor(getIntent().getIntExtra("primaryColor",
                ContextCompat.getColor(this, R.color.newPrimary)));
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_flexible_id);
        initScreen();
    }

    /**
     * Cancel is set explicitly, so the caller can tell a back press from OK.
     */
    @Override
    public void onBackPressed() {
        setResult(AppCompatActivity.RESULT_CANCELED);
        finish();
    }
}
