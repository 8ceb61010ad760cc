/*
 * Static frame classifiers that compare the eye and smile scores of a frame with calibration
 * baselines. GestureCheck uses them to detect gesture starts. getInvalidLabels collects the help
 * texts of checks whose result is Invalid.
 */
package com.drareza.capture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class HexBase {
  /**
   * Neutral face: both eyes open and no smile.
   */
  public static boolean isEyeOpen(Frame frame, Calibration calibration){
        boolean smiling = isSmiling(frame, calibration);
        boolean rightOpen = isRightEyeOpen(frame, calibration);
        boolean leftOpen = isLeftEyeOpen(frame, calibration);
        return rightOpen && leftOpen && !smiling;
    }

    /**
     * EyeOpenCheck entries are skipped; for the rest, each Invalid result adds its help text, in
     * list order.
     */
    public static String[] getInvalidLabels(List list) {
        List invalidLabels = new ArrayList();

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Gesture g = (Gesture) iterator.next();
            if (!(g).getClass().equals(EyeOpenCheck.class)) {
                if (g.getResult().equals(CheckStatus.Invalid)) {
                    invalidLabels.add(g.getHelpText());
                }
            }
        }

        return (String[]) invalidLabels.toArray(new String[0]);
    }

    public static boolean isLeftEyeOpen(Frame frame, Calibration calibration) {
        float current = frame.leftEyeScore;
        // An eye counts as open within 0.4 below its baseline; e.g. a baseline of 0.9 means open
        // at 0.5 or more.
        boolean isOpening = current >= calibration.leftEyeBase - 0.4;

        String.format("Left | Current: %s | Initial: %s | isopening %s", current, calibration.leftEyeBase, isOpening);
        return isOpening;
    }

    public static boolean isRightEyeOpen(Frame frame, Calibration calibration) {
        float current = frame.rightEyeScore;
        boolean isOpening = current >= calibration.rightEyeBase - 0.4;

        String.format("Right | Current: %s | Initial: %s | isopening %s", current, calibration.rightEyeBase, isOpening);
        return isOpening;
    }

    public static boolean isSmiling(Frame frame, Calibration calibration) {
        // A smile needs a score at least 0.1 above the calibrated baseline.
        return frame.smileScore >= calibration.smileBase + 0.1;
    }
}
