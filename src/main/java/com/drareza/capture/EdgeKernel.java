package com.drareza.capture;

/**
 * A square convolution kernel for edge detection, clamping samples at the image border (edge mode
 * 1) and convolving the alpha channel too.
 */
public class EdgeKernel {
    public final FloatGrid grid;
    public final boolean useAlpha = true;
    public final int edgeMode = 1;

    public EdgeKernel(float[] values) {
        // The side is the truncated square root, so values should hold a square count: 9 values
        // give a 3x3 grid.
        int side = (int) Math.sqrt(values.length);
        this.grid = new FloatGrid(values, side, side);
    }
}
