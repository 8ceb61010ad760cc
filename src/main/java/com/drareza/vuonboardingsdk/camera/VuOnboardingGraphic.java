package com.drareza.vuonboardingsdk.camera;

import android.graphics.Canvas;

/**
 * One item drawn by GraphicOverlay over the camera preview.
 */
public interface VuOnboardingGraphic {
    /**
     * Draws this item onto the canvas the overlay passes in.
     */
    void draw(Canvas canvas);
}
