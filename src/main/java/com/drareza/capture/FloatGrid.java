/*
 * Pairs a flat float array with its width and height; the array is stored as given, not copied.
 */
package com.drareza.capture;

public class FloatGrid {
    public final int width;
    public final int height;
    public final float[] values;

    public FloatGrid(float[] values, int width, int height) {
        this.width = width;
        this.height = height;
        this.values = values;
    }
}
