/*
 * Turns raw image bytes into an Android Bitmap through the JMagick bindings and reports decoder
 * errors as ImageDecodeException. The ImageInfo it uses is built from a string that decodeString
 * recovers at run time from character seeds and the three static xor fields.
 */
package com.fennevio.androidsdk.goid.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewConfiguration;

import com.fennevio.androidsdk.goid.parsers.ImageDecodeException;
import com.fennevio.androidsdk.goid.parsers.ImageDecoder;
import com.fennevio.androidsdk.internal.setTimeout;

import magick.ImageInfo;
import magick.MagickException;
import magick.MagickImage;
import magick.util.MagickBitmap;

public class ImageMagickDecoder implements ImageDecoder {
    // Values mixed into every decoded character.
    private static int xorSeed;
    private static char xorMask = '\u45f0';
    private static long xorSalt;
    // Counters used by the control-flow obfuscation.
    private static int sequenceA = 1;
    private static int sequenceB;

    // Decodes an obfuscated string.
    private static String decodeString(char c, String str, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (setTimeout.valueOf) {
            // Before the loop starts, only cArr[0] is mixed with c and only cArr2[2] is shifted by
            // i.
            char[] cArr = (char[]) charArray2.clone();
            char[] cArr2 = (char[]) charArray3.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + ((char) i));
            int length = charArray.length;
            char[] cArr3 = new char[length];
            setTimeout.values = 0;
            while (setTimeout.values < length) {
                int i2 = setTimeout.values;
                int i3 = (i2 + 2) % 4;
                int i4 = (i2 + 3) % 4;
                char c2 = (char) (((cArr[i2 % 4] * 32718) + cArr2[i3]) % 65535);
                setTimeout.AdvertisementParams = c2;
                cArr2[i4] = (char) (((cArr[i4] * 32718) + cArr2[i3]) / 65535);
                cArr[i4] = c2;
                int i6 = setTimeout.values;
                cArr3[i6] = (char) (int) (charArray[i6] ^ cArr[i4] ^ xorSalt ^ xorSeed ^ xorMask);
                setTimeout.values = i6 + 1;
            }
            return new String(cArr3);
        }
    }

    @Override // com.fennevio.androidsdk.goid.parsers.ImageDecoder
    public Bitmap decode(byte[] bArr) throws ImageDecodeException {
        try {
            MagickImage magickImage = new MagickImage(new ImageInfo(decodeString((char) View.resolveSize(0, 0), "", "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 134188468, "").intern()), bArr);
            magickImage.setCompression(6);
            Bitmap bitmapToBitmap = MagickBitmap.ToBitmap(magickImage);
            int i = sequenceA + 1;
            sequenceB = i % 128;
            if (i % 2 != 0) {
                try {
                    int i2 = 59 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return bitmapToBitmap;
        } catch (MagickException e) {
            throw new ImageDecodeException(e);
        }
    }
}
