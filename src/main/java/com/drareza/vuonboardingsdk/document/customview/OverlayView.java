/*
 * Draws nothing of its own. Each redraw first lets View paint as usual, then hands the same canvas
 * to every registered callback in the order they were added.
 */
package com.drareza.vuonboardingsdk.document.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * A transparent view over the camera preview that lets its callbacks draw on each redraw.
 */
public class OverlayView extends View {
    /**
     * Callbacks are never removed, and each one added runs on every draw, duplicates included.
     */
    private final List<DrawCallback> callbacks = new LinkedList<>();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(DrawCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        super.draw(canvas);
        // The callbacks draw after super.draw, so their output lies on top of the view's own
        // content.
        for (DrawCallback callback : callbacks) {
            callback.drawCallback(canvas);
        }
    }

    public interface DrawCallback {
        void drawCallback(Canvas canvas);
    }
}
