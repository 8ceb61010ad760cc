/*
 * Declares a decoder that turns raw image bytes into an Android Bitmap.
 */
package com.fennevio.androidsdk.goid.parsers;

import android.graphics.Bitmap;

public interface ImageDecoder {
    Bitmap decode(byte[] imageBytes) throws ImageDecodeException;
}
