/*
 * Defers one image placement on DynamicPopupWindow as a Runnable, carrying imageView, coordinate
 * and dimension to whichever static helper kind selects.
 */
package com.soltario.tutorial.explanator.popup;

import android.widget.ImageView;

public final class PopupImageRunnable implements Runnable {

    // 0 runs placeImage, any other value runs placeImageFromEnd
    public final int kind;

    public final ImageView imageView;

    public final float coordinate;

    public final int dimension;

    public PopupImageRunnable(ImageView imageView, float coordinate, int dimension, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.coordinate = coordinate;
        this.dimension = dimension;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ImageView imageView = this.imageView;
        int dimension = this.dimension;
        float coordinate = this.coordinate;
        // Both helpers get coordinate before dimension; for kind 0, coordinate 12.5f and dimension
        // 40, run calls placeImage(imageView, 12.5f, 40).
        switch (kind) {
            case 0:
                DynamicPopupWindow.placeImage(imageView, coordinate, dimension);
                return;
            default:
                DynamicPopupWindow.placeImageFromEnd(imageView, coordinate, dimension);
                return;
        }
    }
}
