package com.drareza.capture;

/**
 * Face scores of one camera frame: eye-open and smile probabilities (0..1) and head yaw in degrees.
 */
public class Frame {
    /**
     * Every score starts at zero until the caller fills it in.
     */
    public float leftEyeScore;
    public float rightEyeScore;
    public float smileScore;
    public float headYaw;
}
