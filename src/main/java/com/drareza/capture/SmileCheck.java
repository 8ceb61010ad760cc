package com.drareza.capture;

/**
 * Counts a frame as good while the score shows a smile above the calibrated baseline.
 */
public class SmileCheck extends GestureCheck implements FrameCheck {

    public SmileCheck(String title, String key, int drawableRes, int minSeconds, int maxSeconds, int minScore, String helpText) {
        super(title, key, drawableRes, minSeconds, maxSeconds, minScore, helpText);
    }

    @Override
    public final boolean checkFrame(Frame frame, Calibration calibration) {
        // Only frames the base check accepts are scored: a smile adds to correctFrames, anything
        // else adds to incorrectFrames and fails the frame.
        boolean valid = super.checkFrame(frame, calibration);
        if (valid) {
            if (HexBase.isSmiling(frame, calibration)) {
                correctFrames++;
            } else {
                incorrectFrames++;
                valid = false;
            }
        }
        return valid;
    }
}
