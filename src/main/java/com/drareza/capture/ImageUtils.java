package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public abstract class ImageUtils {

    /**
     * JPEG at quality 95; NO_WRAP keeps the output on a single line with no newlines.
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
        byte[] bytes = outputStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Keeps the aspect ratio: a 400x300 bitmap scaled to 200 gives 200x150. Height truncates
     * toward zero.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int newWidth) {
        double ratio = (double) bitmap.getWidth() / bitmap.getHeight();
        return Bitmap.createScaledBitmap(bitmap, newWidth, (int) (newWidth / ratio), true);
    }

    /**
     * Centers horizontally on a black canvas; if newWidth is smaller than the source the sides are
     * cropped, with the offset going negative.
     */
    public static Bitmap padToWidth(Bitmap bitmap, int newWidth) {
        Bitmap output = Bitmap.createBitmap(newWidth, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, (canvas.getWidth() - bitmap.getWidth()) / 2, 0, null);
        return output;
    }

    /**
     * Only 1, 2 and 3 rotate; any other value, including negatives and 4, returns the same bitmap
     * instance.
     */
    public static Bitmap rotateByQuarterTurns(Bitmap imageBitmap, int quarterTurns) {
        Bitmap outputBitmap = imageBitmap;
        Integer angle = null;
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


}
