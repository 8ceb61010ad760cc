/*
 * Converts between bitmaps and base64 text, and draws text as a QR bitmap. Every method is a
 * stateless static. toBitmap accepts either bare base64 or text with a prefix ending in a comma,
 * and bitmapToBase64 goes the other way as single-line PNG base64.
 */
package ar.gob.selrorel.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;

/**
 * Images the server sends as base64 and QR codes drawn from text.
 */
public final class QrUtils {

    /**
     * Width and height in pixels of every generated QR bitmap; QRCodeWriter scales the code's
     * modules to fill this square.
     */
    private static final int QR_SIZE = 512;

    private QrUtils() {}

    public static Bitmap toBitmap(String base64) {
        if (!StringUtils.isValid(base64)) {
            return null;
        }
        // Drops everything up to and including the first comma, so "data:image/png;base64,iVBOR"
        // decodes only "iVBOR"; text without a comma is decoded whole.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not an image, so callers get null
        // both for invalid input and for undecodable data.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap decodeBitmap(String base64) {
        return toBitmap(base64);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; NO_WRAP keeps the base64
        // on one line with no newlines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap createQrBitmap(String text) {
        if (text == null) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            // RGB_565 has no alpha channel, which is enough for a two-colour image and uses half
            // the memory of ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Each set module of the matrix becomes a black pixel and every other pixel
                    // white, one pixel per matrix cell.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure returns null, the same as null text, so callers only need a null
            // check.
            return null;
        }
    }
}
