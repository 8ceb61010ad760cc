/*
 * Keeps a set of graphics and draws them over the preview, scaling preview coordinates to the
 * view. The preview gives its size through setCameraInfo; each onDraw recomputes the scale factors
 * from the canvas and that size, and graphics read them through translateX and translateY while
 * drawing. One lock guards the set and the size, so add and clear from other threads wait for a
 * draw in progress to finish.
 */
package com.drareza.vuonboardingsdk.document.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * View drawn over the barcode camera preview; each graphic maps preview coordinates to the view's
 * through the preview size and scale factors set by the preview.
 */
public class BarcodeGraphicOverlay<T extends BarcodeGraphicOverlay.Graphic> extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private int previewHeight;
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;
    /**
     * A HashSet: adding the same graphic twice keeps one copy, and the drawing order is not
     * defined.
     */
    private final Set<T> graphics = new HashSet<>();

    public abstract static class Graphic {
        private final BarcodeGraphicOverlay overlay;

        public Graphic(BarcodeGraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            return x * overlay.widthScaleFactor;
        }

        public float translateY(float y) {
            return y * overlay.heightScaleFactor;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public BarcodeGraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // With no preview size yet the factors keep their last values, 1 at first, so
            // coordinates pass through unscaled. Example: a 1080-pixel-wide canvas over a 720-wide
            // preview gives widthScaleFactor 1.5, so x 100 draws at 150.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
                heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
            }
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
