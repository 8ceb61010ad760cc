/*
 * Static bitmap and colour helpers that turn a bitmap, decode base64 text into a bitmap, load a
 * tinted drawable, convert a YUV byte buffer to an RGBA allocation with RenderScript, and convert
 * an RGB triple to CIE Lab. The methods share no state, and each can be called on its own.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Base64;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class BitmapUtils2 {

    /**
     * The matrix rotates about the origin, and createBitmap moves the result back into view, so a
     * 90 degree turn of a 640x480 bitmap gives 480x640. Filtering is off.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Returns null when the text is not valid base64, because the exception is swallowed. It also
     * returns null when BitmapFactory cannot decode the bytes as an image.
     */
    public static Bitmap decodeBase64Bitmap(String b64String) {
        Bitmap bitmap = null;
        try {
            byte[] byteArray = Base64.decode(b64String, android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (Exception exception) {
        }

        return bitmap;
    }

    /**
     * Loads the drawable through AppCompat and wraps it so that DrawableCompat can tint it. The
     * wrapped drawable is returned.
     */
    public static Drawable tintDrawable (Context context, int drawableId, int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        drawable = DrawableCompat.wrap(drawable);

        DrawableCompat.setTint(drawable, color);
        return drawable;
    }


    /**
     * Each call creates a new RenderScript context. The input is a one-dimensional byte allocation
     * sized to the whole buffer, and the returned w by h RGBA_8888 allocation is not copied into a
     * bitmap.
     */
    public static Allocation yuvToRgb(Context context,int w,int h,byte[] bitmap){
        // Create a RenderScript context
        RenderScript rs = RenderScript.create(context);
        // Create a RenderScript object for the conversion script
        ScriptIntrinsicYuvToRGB conversion = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        // Create RenderScript allocations for the input and output images
        Allocation bmpYuv = Allocation.createTyped(rs, new Type.Builder(rs, Element.U8(rs)).setX(bitmap.length).create(), Allocation.USAGE_SCRIPT);
        Allocation bmpRgba = Allocation.createTyped(rs, new Type.Builder(rs, Element.RGBA_8888(rs)).setX(w).setY(h).create(), Allocation.USAGE_SCRIPT);

        bmpYuv.copyFrom(bitmap);
        conversion.setInput(bmpYuv);
        conversion.forEach(bmpRgba);
        return bmpRgba;
    }

    /**
     * Expects RGB values from 0 to 255 and uses the sRGB curve and the D65 white point. White
     * (255,255,255) gives x, y and z of about 1, so L is 100 and a and b are near 0. Black makes
     * each term 16/116, which gives an L of 0.
     */
    public static double[] rgbToLab(double[] rgb) {
        // Paso 1: Normalizar el valor de RGB al rango [0, 1]
        double r = rgb[0] / 255.0;
        double g = rgb[1] / 255.0;
        double b = rgb[2] / 255.0;

        // Paso 2: Transformar los valores de RGB a valores en el espacio XYZ
        r = (r > 0.04045) ? Math.pow((r + 0.055) / 1.055, 2.4) : (r / 12.92);
        g = (g > 0.04045) ? Math.pow((g + 0.055) / 1.055, 2.4) : (g / 12.92);
        b = (b > 0.04045) ? Math.pow((b + 0.055) / 1.055, 2.4) : (b / 12.92);
        double x = (r * 0.4124 + g * 0.3576 + b * 0.1805) / 0.95047;
        double y = (r * 0.2126 + g * 0.7152 + b * 0.0722);
        double z = (r * 0.0193 + g * 0.1192 + b * 0.9505) / 1.08883;

        // Paso 3: Transformar los valores de XYZ a valores en el espacio Lab
        x = (x > 0.008856) ? Math.pow(x, 1.0 / 3.0) : (7.787 * x + 16.0 / 116.0);
        y = (y > 0.008856) ? Math.pow(y, 1.0 / 3.0) : (7.787 * y + 16.0 / 116.0);
        z = (z > 0.008856) ? Math.pow(z, 1.0 / 3.0) : (7.787 * z + 16.0 / 116.0);
        double l = 116.0 * y - 16.0;
        double a = 500.0 * (x - y);
        double bb = 200.0 * (y - z);

        // Devolver los valores de luminosidad, componente verde-rojo y componente azul-amarillo en una matriz
        return new double[]{l, a, bb};
    }

}
