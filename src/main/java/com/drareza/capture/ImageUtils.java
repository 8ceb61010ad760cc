/*
 * Static helpers for bitmaps and pixels: JPEG-and-base64 encoding, scaling to a width, padding or
 * cropping to a width, quarter-turn rotation, a frame-to-view matrix, and NV21-to-ARGB conversion.
 * None of them keeps state between calls.
 */
package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public abstract class ImageUtils {

    /**
     * Compresses to JPEG at quality 95, then encodes to base64 with NO_WRAP so the text has no
     * line breaks.
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
        byte[] bytes = outputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Keeps the aspect ratio: 1280x720 at width 640 gives a ratio of about 1.78 and a height of
     * 360. The height is truncated, not rounded.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int newWidth) {
        double ratio = (double) bitmap.getWidth() / bitmap.getHeight();
        return Bitmap.createScaledBitmap(bitmap, newWidth, (int) (newWidth / ratio), true);
    }

    /**
     * Centres the source on a black canvas of the new width and the same height. A narrower width
     * gives a negative offset, so a 400-wide bitmap placed into 200 is drawn at x = -100 and loses
     * both sides.
     */
    public static Bitmap padToWidth(Bitmap bitmap, int newWidth) {
        Bitmap output = Bitmap.createBitmap(newWidth, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, (canvas.getWidth() - bitmap.getWidth()) / 2, 0, null);
        return output;
    }

    public static Bitmap rotateByQuarterTurns(Bitmap imageBitmap, int quarterTurns) {
        Bitmap outputBitmap = imageBitmap;
        Integer angle = null;
        // Values 1, 2 and 3 turn by 90, 180 and -90 degrees, the last being the same as 270. Any
        // other value returns the same bitmap object rather than a copy.
        if (quarterTurns == 1) {
            // do rotate 90
            angle = 90;
        } else if (quarterTurns == 2) {
            // do rotate 180
            angle = 180;
        } else if (quarterTurns == 3) {
            // do rotate 270
            angle = -90;
        } else {
            // do not rotate
            angle = 0;
        }

        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            outputBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(),
                    matrix, true);
        }

        return outputBitmap;
    }

    /**
     * Maps a frame of srcWidth x srcHeight, turned by applyRotation degrees (a multiple of 90),
     * onto dstWidth x dstHeight; without maintainAspectRatio each axis is scaled on its own.
     */
    public static Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                                 int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();
        if (applyRotation != 0) {
            // Rotate about the frame's centre.
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(applyRotation);
        }

        // A quarter turn swaps width and height.
        boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;

        // With maintainAspectRatio, the larger factor fills the destination. For 640x480 turned 90
        // degrees into 300x300, the factors are 0.625 and 0.46875, so 0.625 makes the frame
        // 300x400 and it overflows vertically.
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleFactorX = dstWidth / (float) inWidth;
            float scaleFactorY = dstHeight / (float) inHeight;
            if (maintainAspectRatio) {
                float scaleFactor = Math.max(scaleFactorX, scaleFactorY);
                matrix.postScale(scaleFactor, scaleFactor);
            } else {
                matrix.postScale(scaleFactorX, scaleFactorY);
            }
        }

        if (applyRotation != 0) {
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }
        return matrix;
    }

    /**
     * NV21 (full-size luma, then V and U interleaved for each 2x2 block) to opaque ARGB pixels,
     * with the same fixed-point BT.601 sums as the camera frame analyser.
     */
    public static void convertYUV420SPToARGB8888(byte[] input, int width, int height, int[] output) {
        int frameSize = width * height;
        for (int j = 0, yp = 0; j < height; j++) {
            // Each chroma row serves two luma rows, so rows j and j+1 read from the same offset.
            // Each V,U pair is read at an even column and reused for the next pixel.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = Math.max((0xff & input[yp]) - 16, 0);
                if ((i & 1) == 0) {
                    v = (0xff & input[uvp++]) - 128;
                    u = (0xff & input[uvp++]) - 128;
                }
                // Coefficients are scaled by 1024 and the sums clamped to 18 bits; the shifts take
                // bits 10 to 17 of each sum as the 8-bit channel. For example, luma byte 235 with
                // neutral chroma gives 219 x 1192 = 261048, so each channel is 254.
                int y1192 = 1192 * y;
                int r = Math.min(Math.max(y1192 + 1634 * v, 0), 262143);
                int g = Math.min(Math.max(y1192 - 833 * v - 400 * u, 0), 262143);
                int b = Math.min(Math.max(y1192 + 2066 * u, 0), 262143);
                output[yp] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
    }

}
