/*
 * Scores a frame for the closed-eyes gesture: a frame the base GestureCheck accepts counts as
 * correct only when neither eye reads as open against the calibration, and as incorrect otherwise.
 */
package com.drareza.capture;

/**
 * Counts a frame as good while both eyes read as closed.
 */
public class EyesClosedCheck extends GestureCheck implements FrameCheck {

    public EyesClosedCheck(String title, String key, int drawableRes, int minSeconds, int maxSeconds, int minScore, String helpText) {
        super(title, key, drawableRes, minSeconds, maxSeconds, minScore, helpText);
    }

    @Override
    public final boolean checkFrame(Frame frame, Calibration calibration) {
        // Frames the base check rejects leave both counters untouched by this method.
        boolean valid = super.checkFrame(frame, calibration);
        if (valid) {
            if (!HexBase.isLeftEyeOpen(frame, calibration) && !HexBase.isRightEyeOpen(frame, calibration)) {
                correctFrames++;
            } else {
                incorrectFrames++;
                valid = false;
            }
        }
        return valid;
    }
}
