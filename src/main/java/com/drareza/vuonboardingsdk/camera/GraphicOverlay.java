package com.drareza.vuonboardingsdk.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A view which renders a series of custom graphics to be overlaid on top
 * of an associated preview (i.e., the camera preview). The graphics can be
 * cleared, triggering the appropriate invalidation within the view.
 * <p>
 * Detection items are expressed in terms of an image size; the scale factors
 * from image space into view space are computed on each draw.
 */
public class GraphicOverlay<T> extends View {
    /**
     * Guards the graphics set and the image size and rotation, which are written from other
     * threads and read in onDraw.
     */
    private final Object lock = new Object();

    // Hold all graphics for our camera preview
    private final Set graphics = new HashSet<>();
    // Current image size from the camera
    private int imageWidth;
    private int imageHeight;
    // Scale factor from image space into view space
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    // Current rotation of the image  from the camera
    private int rotation = 0;

    /**
     * Returns a read-only view of the set; graphics are added through add, which takes the lock
     * and posts a redraw.
     */
    public Set<Object> getmGraphics() {
        return Collections.unmodifiableSet(graphics);
    }

    public GraphicOverlay(final Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Removes all graphics from the overlay.
     */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // Called outside the lock; postInvalidate can be used from any thread and schedules a
        // redraw on the UI thread.
        postInvalidate();

    }

    /**
     * Adds a graphic to the overlay.
     */
    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * A width or height of zero leaves the previous scale factors in place on the next draw.
     */
    public void setImageInfo(int imageWidth, int imageHeight, int rotation) {
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.rotation = rotation;
        }
        postInvalidate();
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Skipping zero sizes avoids dividing by zero; a 1080 wide canvas over a 540 wide
            // image gives scaleX 2.0.
            if (imageWidth != 0 && imageHeight != 0) {
                this.scaleX = canvas.getWidth() / (float) imageWidth;
                this.scaleY = canvas.getHeight() / (float) imageHeight;
            }
            // Every element must be a VuOnboardingGraphic or the cast throws while drawing.
            for (final Object graphic : graphics) {

                ((VuOnboardingGraphic) graphic).draw(canvas);
            }

        }
    }
}
