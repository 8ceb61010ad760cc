package com.drareza.capture;

/**
 * The user's neutral-face scores that the gesture tests compare each frame against.
 */
public class Calibration {
    /**
     * All three are zero until the neutral face is measured.
     */
    public float leftEyeBase;
    public float rightEyeBase;
    public float smileBase;
}
