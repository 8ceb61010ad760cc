/*
 * Shows a result screen that lists help messages and returns the user's choice to the launching
 * screen. Restart ends with RESULT_OK and a "restart" extra set true, the tutorial link ends with
 * RESULT_OK and a "tutorial" extra set true, and cancel ends with RESULT_CANCELED. onCreate
 * chooses between the full and compact layouts and reads the messages and tutorial flag from the
 * intent. setupViews then builds the list, colors and labels, and attaches
 * SelfieResultClickListener instances whose int codes lead back to the private handlers through
 * the static dispatch methods.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.capture.ResultAdapter;
import com.drareza.capture.ScreenRecordActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SelfieResultActivity extends ScreenRecordActivity {
    /**
     * Chosen once in onCreate; it decides the layout, which views get colored and which buttons
     * get listeners.
     */
    private boolean compactVersion;
    private ResultAdapter adapter;
    private RecyclerView recyclerView;
    private String[] helpMessages;
    private boolean tutorialHidden;

    private void onRestartClick(View view) {
        finishWithRestart();
    }

    /**
     * These static bridges let SelfieResultClickListener reach the private handlers, and each one
     * just forwards the view.
     */
    public static void dispatchRestartClick(SelfieResultActivity activity, View view) {
        activity.onRestartClick(view); }

    public static void dispatchRestartPressed(SelfieResultActivity activity, View view) {
        activity.onRestartPressed(view); }

    public static void dispatchTutorialClick(SelfieResultActivity activity, View view) {
        activity.onTutorialClick(view); }

    public static void dispatchCancelClick(SelfieResultActivity activity, View view) {
        activity.onCancelClick(view); }

    /**
     * A null value leaves the text from the layout untouched.
     */
    private void setTextIfPresent(TextView textView, String value) {
        if (value != null) {
            textView.setText(value);
        }
    }
    /**
     * This override ends the screen at once with RESULT_CANCELED and an empty result intent.
     */
    @Override
    public void startRecording() {
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SelfieResultActivity.this, RecyclerView.VERTICAL, false);
        recyclerView = findViewById(R.id.recyclerView_results);
        recyclerView.setLayoutManager(layoutManager);

        // helpMessages has to be read in onCreate before this runs, because the array is copied
        // here into a list for the adapter.
        ArrayList<String> messages = new ArrayList<>(Arrays.asList(helpMessages));

        adapter = new ResultAdapter(this, messages, compactVersion);

        recyclerView.setAdapter(adapter);


        Button restartButton = findViewById(R.id.button_result_restart);
        restartButton.setOnClickListener(new SelfieResultClickListener(this, 0));
        // Colors apply only in the full layout; the compact layout keeps its own colors.
        if (!compactVersion) {
            String colorHex = OnboardingUtils.getIntentString(getIntent(), "",
                    getString(R.string.COLOR_HEX), getString(R.string.COLOR));
            // parseColor only runs on a non-empty value.
            if (!colorHex.isEmpty()) {
                restartButton.setBackgroundColor(Color.parseColor(colorHex));
            }
            String intentTitleColor = getIntent().getStringExtra("titleColor");
            if (intentTitleColor != null && !intentTitleColor.isEmpty()) {
                View linearLayout = findViewById(R.id.linearLayout_result_title);
                linearLayout.setBackgroundColor(Color.parseColor(intentTitleColor));
            }
            String colorRewatchHex = OnboardingUtils.getIntentString(getIntent(), "",
                    getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR));
            if (colorRewatchHex != null && !colorRewatchHex.isEmpty()) {
                TextView textViewTutorial = findViewById(R.id.textView_tutorial);
                textViewTutorial.setTextColor(Color.parseColor(colorRewatchHex));
            }
        }

        // The tutorial link gets code 1 in both layouts.
        TextView textViewTutorial = findViewById(R.id.textView_tutorial);
        textViewTutorial.setOnClickListener(new SelfieResultClickListener(this, 1));
        // Only the compact layout wires cancel (code 2) and the left close button (code 3). Code 3
        // falls to the default dispatch, so that button finishes with a restart, not a cancel.
        if (compactVersion) {
            View buttonCancel = findViewById(R.id.button_result_cancel);
            buttonCancel.setOnClickListener(new SelfieResultClickListener(this, 2));

            View buttonClose = findViewById(R.id.btClose_left);
            buttonClose.setOnClickListener(new SelfieResultClickListener(this, 3));
        }
        // INVISIBLE keeps the link's space in the layout, unlike GONE.
        if (tutorialHidden) {
            textViewTutorial.setVisibility(View.INVISIBLE);
        }
        bindResultTexts();
    }

    /**
     * Title and subtitle change only when their extras are present. The tutorial and continue
     * labels go through getIntentString, each with two keys and a Spanish fallback text.
     */
    private void bindResultTexts() {
        Intent intent = getIntent();
        TextView titleView = findViewById(R.id.resultsTitle);
        setTextIfPresent(titleView, intent.getStringExtra(getString(R.string.RESULTS_TITLE)));

        TextView subtitleView = findViewById(R.id.textview_result_subtitle);
        setTextIfPresent(subtitleView, intent.getStringExtra(getString(R.string.RESULTS_SUBTITLE)));

        TextView tutorialView = findViewById(R.id.textView_tutorial);
        String tutorialText = OnboardingUtils.getIntentString(intent, "Ver recomendaciones nuevamente",
                getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL), getString(R.string.WATCH_RECOMMENDATIONS_AGAIN));
        setTextIfPresent(tutorialView, tutorialText);

        // The restart Button is looked up as a TextView, which works because Button extends
        // TextView.
        TextView restartView = findViewById(R.id.button_result_restart);
        String restartText = OnboardingUtils.getIntentString(intent, "CONTINUAR",
                getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL), getString(R.string.RESULTS_CONTINUE_BUTTON_TEXT));
        setTextIfPresent(restartView, restartText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // An explicit RESULTS_COMPACT_VERSION wins. Without it, the value is the negation of
        // DISABLE_RESULTS_COMPACT_VERSION, which defaults to true. With neither extra, !true gives
        // false and the full layout is used; with only DISABLE set to false, the compact layout is
        // used.
        compactVersion = getIntent().getBooleanExtra(getString(R.string.RESULTS_COMPACT_VERSION), !getIntent().getBooleanExtra(getString(R.string.DISABLE_RESULTS_COMPACT_VERSION), true));

        // The layout must be set before setupViews, which looks up views by id.
        if (!compactVersion) {
            setContentView(R.layout.vu_activity_selfie_result);
        } else {
            setContentView(R.layout.vu_activity_selfie_result_compact);
        }

        helpMessages = intent.getStringArrayExtra("helpMessages");
        // The explicit disable flag wins; otherwise an int SHOW_TUTORIAL of 0 hides the tutorial
        // link.
        tutorialHidden = intent.getBooleanExtra(getString(R.string.DISABLE_TUTORIAL),
                intent.getIntExtra(getString(R.string.SHOW_TUTORIAL), 1) == 0);

        setupViews();
        setHelpMessages(helpMessages);
    }


    /**
     * Shared end point of the restart button and the compact close button.
     */
    private void finishWithRestart() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("restart", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Builds a fresh adapter from the array and replaces whatever adapter the RecyclerView holds.
     */
    private void setHelpMessages(String[] messages) {
        ArrayList<String> messagesList = new ArrayList<>(Arrays.asList(messages));
        adapter = new ResultAdapter(this, messagesList, compactVersion);
        recyclerView.setAdapter(adapter);
    }

    private void onTutorialClick(View v) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("tutorial", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void onCancelClick(View v) {
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    private void onRestartPressed(View v) {
        finishWithRestart();
    }
}
