package com.fennevio.androidsdk.goid.parsers;

/**
 * Thrown by an ImageDecoder when the credential's image bytes cannot be turned into a Bitmap.
 */
public class ImageDecodeException extends Exception {

    /**
     * The cause keeps the decoder's own exception and stack trace.
     */
    public ImageDecodeException(Throwable cause) {
        super(cause);
    }
}
