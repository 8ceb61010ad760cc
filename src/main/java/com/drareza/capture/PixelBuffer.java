/*
 * Converts one ARGB pixel to gray, keeping its alpha byte.
 */
package com.drareza.capture;

public class PixelBuffer extends Dimensions {
    public final int toGray(int pixel) {
        // The weights 77, 151 and 28 sum to 256, so shifting right by 8 keeps gray in 0..255; e.g.
        // white gives 255*256 >> 8 = 255.
        int redGrayscale = (pixel >> 16 & 0xFF) * 77 + (pixel >> 8 & 0xFF) * 151 + (pixel & 0xFF) * 28;
        int argb = redGrayscale >> 8;
        return pixel &-16777216 | argb << 16 | argb << 8 | argb << 0;
    }
}
