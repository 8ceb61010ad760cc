package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

/**
 * Finds the face printed on a document with the platform face detector; the region spans the
 * eyes' midpoint by 1.5 eye distances to each side, 2 above and 2.5 below.
 */
public class DocumentFaceDetector {
    public Engine detector = new Engine();

    /**
     * Returns null when the engine is missing or closed, the bitmap is null, or no face is found.
     */
    public FaceRegion detectFace(Bitmap bitmap) {
        if (detector == null || bitmap == null) return null;
        FaceDetector.Face face = detector.find(bitmap);
        if (face == null) return null;
        PointF mid = new PointF();
        face.getMidPoint(mid);
        float distance = face.eyesDistance();
        // Example: midpoint (100, 80) with eye distance 20 gives origin (70, 40), width 60 and
        // height 90.
        return new FaceRegion(new PointF(mid.x - distance * 1.5f, mid.y - distance * 2f), distance * 3f, distance * 4.5f);
    }

    public static class Engine {
        private boolean closed;

        public FaceDetector.Face find(Bitmap bitmap) {
            if (closed) return null;
            // The platform detector needs RGB_565 and an even width.
            Bitmap image = bitmap.copy(Bitmap.Config.RGB_565, false);
            // Dropping the last column keeps the left edge in place, so face coordinates still
            // match the source bitmap.
            if (image.getWidth() % 2 != 0) {
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth() - 1, image.getHeight());
            }
            FaceDetector.Face[] faces = new FaceDetector.Face[1];
            int found = new FaceDetector(image.getWidth(), image.getHeight(), 1).findFaces(image, faces);
            return found > 0 ? faces[0] : null;
        }

        public void close() {
            closed = true;
        }
    }
}
