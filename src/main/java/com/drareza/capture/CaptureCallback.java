package com.drareza.capture;

import android.graphics.Bitmap;

/**
 * What a CameraController2 capture reports: the captured image, or a blurred or glared frame.
 */
public interface CaptureCallback {
    void onImageCaptured(Bitmap bitmap);

    /**
     * Blur and glare carry no image.
     */
    void onBlurDetected();

    void onGlareDetected();
}
