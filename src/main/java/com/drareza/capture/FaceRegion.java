package com.drareza.capture;

import android.graphics.PointF;

/**
 * A face found in an image: its top-left corner and size in pixels.
 */
public class FaceRegion {
    /**
     * Fields are mutable, and origin is shared with whoever passed it in.
     */
    public PointF origin;
    public float width;
    public float height;

    public FaceRegion(PointF origin, float width, float height) {
        this.origin = origin;
        this.width = width;
        this.height = height;
    }
}
