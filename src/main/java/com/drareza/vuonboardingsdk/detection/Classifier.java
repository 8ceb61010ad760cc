package com.drareza.vuonboardingsdk.detection;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

/**
 * A detector that finds the documents in an image, each with its label and box.
 */
public interface Classifier {
    /**
     * Each result carries its own label, confidence and box in the bitmap's pixels.
     */
    List<Recognition> recognizeImage(Bitmap bitmap);

    /**
     * One thing found: its label (title), confidence from 0 to 1 and box in the image's pixels.
     */
    class Recognition {
        private final String id;
        private final String title;
        private final Float confidence;
        private RectF location;

        public Recognition(String id, String title, Float confidence, RectF location) {
            this.id = id;
            this.title = title;
            this.confidence = confidence;
            this.location = location;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Float getConfidence() {
            return confidence;
        }

        /**
         * Returns a copy, so changing it leaves the stored box untouched.
         */
        public RectF getLocation() {
            return new RectF(location);
        }

        /**
         * Stores the given rect itself rather than a copy, so later changes to it show through.
         */
        public void setLocation(RectF location) {
            this.location = location;
        }
    }
}
