/*
 * Builds a half-resolution grid of red values from a bitmap, keeping only the central half of its
 * columns.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Color;

public abstract class PixelUtils {

    public static float[][] extractRedChannel(Bitmap bitmap) {
        // Example: an 800x600 bitmap is cut to its middle 400x600. Taking every second pixel of
        // every second row then gives a 200x300 grid of red divided by 255, indexed [x][y].
        bitmap = ImageUtils.padToWidth(bitmap, bitmap.getWidth() / 2);
        int fullWidth = bitmap.getWidth();
        int width = fullWidth / 2;
        int fullHeight = bitmap.getHeight();
        int height = fullHeight / 2;

        float[][] result = new float[width][height];
        int stride = fullWidth * fullHeight;
        int[] pixels = new int[stride];
        bitmap.getPixels(pixels, 0, fullWidth, 0, 0, fullWidth, fullHeight);

        // Sample every second pixel of every second row
        for (int y = 0; y < height; ++y) {
            int index = y * 2 * fullWidth;

            for (int x = 0; x < width; ++x) {
                if (index + x <= stride) {
                    int pixel = pixels[x * 2 + index];
                    result[x][y] = (float) Color.red(pixel) / 255F;
                }
            }
        }

        return result;
    }
}
