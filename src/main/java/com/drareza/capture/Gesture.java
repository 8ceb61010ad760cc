/*
 * Contract for one timed facial gesture check. It covers start and status, evaluation of each
 * camera frame against a calibration, correct and incorrect frame counts, progress and result,
 * display texts and resources, and the captured bitmap with its Base64 form.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

public interface Gesture {
    CheckStatus getStatus();

    boolean checkFrame(Frame frame, Calibration calibration);

    boolean isStarted();

    void start();

    String getTitle();

    String getHelpText();

    int getInstructionRes();

    int getWeight();

    String getGestureName();

    int getIncorrectFrames();

    int getCorrectFrames();

    String getMessage();

    CheckStatus getResult();

    double getProgress();

    Bitmap getFrame();

    boolean setFrameIfEmpty(Bitmap frame);

    String getFrameBase64();

    String getKey();

    String getSummary();

    int getDrawableRes();

    void onReset();
}
