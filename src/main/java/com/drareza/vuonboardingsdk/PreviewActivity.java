/*
 * Shows a photo decoded from base64 full screen in landscape and asks the user to confirm it. The
 * image and texts arrive as intent extras. When the image extra is absent the image comes from
 * OnboardingSession, and the title and answer texts keep their defaults when their extras are
 * absent or empty. Tapping the next button or its text label opens a confirmation dialog. Each of
 * its two handlers finishes with RESULT_OK and a boolean "correct" extra, true from onConfirmed
 * and false from the inline handler.
 */
package com.drareza.vuonboardingsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PreviewActivity extends AppCompatActivity {

    private ImageView iv_preview;
    private ImageButton btn_next;
    private TextView tv_next;
    private LinearLayout linearLayout_bottom;
    private String color;
    /**
     * Defaults used in the dialog; onCreate replaces each only with a non-empty extra.
     */
    private String previewTitle = "Confirmacion de fotografía";
    private String yesPreviewText = "Si";
    private String noPreviewText = "No, tomar nuevamente";
    /**
     * Taken from the "confirmationText" extra with no default, so it may be null.
     */
    private String confirmationText;

    /**
     * Passes the title, both answer texts, both handlers and confirmationText to the dialog
     * builder; a new dialog is built on every tap.
     */
    private void showConfirmationDialog() {
        new MaterialDialog.Builder(this)
                .f()
                .b(false)
                .l(previewTitle)
                .j(yesPreviewText)
                .g(noPreviewText)
                .i(this::onConfirmed)
                .h(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("correct", false);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                })
                .d(confirmationText)
                .k();


    }

    /**
     * Reports acceptance: the caller reads "correct" as true. RESULT_OK is used for both answers,
     * so the extra alone tells them apart.
     */
    private void onConfirmed(MaterialDialog fragment, DialogAction button) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("correct", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Not calling super keeps the activity open, so a result is only set through the dialog
     * handlers.
     */
    @Override
    public void onBackPressed() {

        //Para evitar éste botón
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        String base64Image;
        String nextButtonText;

        Intent myInt = getIntent();
        base64Image = myInt.getStringExtra("base64Image");
        // With no extra, falls back to the image held by OnboardingSession.
        if(base64Image == null) {
            base64Image = OnboardingSession.getInstance().getBase64Image();
        }
        confirmationText = myInt.getStringExtra("confirmationText");
        nextButtonText = myInt.getStringExtra("tutorialNextButtonText");
        color = myInt.getStringExtra("color");
        // The color must be in a form Color.parseColor accepts, such as "#1E88E5", or it throws
        // IllegalArgumentException.
        if(color == null){
            color = getResources().getString(R.string.color);
        }
        String previewConfirmationTitle = myInt.getStringExtra("previewConfirmationTitle");
        // A missing or empty extra keeps the default text.
        if(previewConfirmationTitle != null && !previewConfirmationTitle.equals("")){
            previewTitle = previewConfirmationTitle;
        }
        String yesPreviewTextParam = myInt.getStringExtra("yesPreviewText");
        if(yesPreviewTextParam != null && !yesPreviewTextParam.equals("")){
            yesPreviewText = yesPreviewTextParam;
        }
        String noPreviewTextParam = myInt.getStringExtra("noPreviewText");
        if(noPreviewTextParam != null && !noPreviewTextParam.equals("")){
            noPreviewText = noPreviewTextParam;
        }


        linearLayout_bottom = (LinearLayout) findViewById(R.id.linearLayout_bottom);
        iv_preview = (ImageView) findViewById(R.id.iv_preview);
        btn_next = (ImageButton) findViewById(R.id.next);
        tv_next = (TextView) findViewById(R.id.tv_next);

        linearLayout_bottom.setBackgroundColor(Color.parseColor(color));


        // The button and the text label share the same action, so whichever is visible opens the
        // dialog.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmationDialog();
            }
        });


        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmationDialog();
            }
        });

        // decodeByteArray returns null when the bytes are not a supported image, which leaves the
        // preview empty.
        byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        iv_preview.setImageBitmap(decodedByte);

        // A non-empty text swaps the image button for a text label showing that text.
        if(nextButtonText != null && !nextButtonText.equals("")){
            btn_next.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setText(nextButtonText);
        }
    }
}
