package com.drareza.capture;

import android.graphics.Bitmap;

public class BitmapCopier {
    public static Bitmap copy(Bitmap bitmap) {
        // A mutable copy in the source's own pixel config.
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Returns the face region cropped from the document image, or null when no face lies fully
     * inside it.
     */
    public static Bitmap extractFace(Bitmap bitmap) {
        FaceRegion face = new DocumentFaceDetector().detectFace(bitmap);
        if (face == null) return null;
        // Rounding up: origin 10.2 becomes 11 and width 50.1 becomes 51, so the box can reach one
        // pixel further.
        int x = (int) Math.ceil(face.origin.x);
        int y = (int) Math.ceil(face.origin.y);
        int w = (int) Math.ceil(face.width);
        int h = (int) Math.ceil(face.height);
        // createBitmap throws when the region leaves the source, so such a face returns null
        // instead.
        if (x < 0 || y < 0 || x + w > bitmap.getWidth() || y + h > bitmap.getHeight()) return null;
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
