package com.drareza.vuonboardingsdk.document;

import android.graphics.Bitmap;

/**
 * One accepted detection of the document: the frame it was seen in, its label, how much of the
 * preview it covers (percent) and when it was seen (wall-clock milliseconds).
 */
public class Candidate {
    /**
     * Every field is empty or zero until set; the bitmap is held by reference, not copied.
     */
    private Bitmap bitmap;
    private String label;
    private float sizePercentage;
    private long timestamp;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getSizePercentage() {
        return sizePercentage;
    }

    public void setSizePercentage(float sizePercentage) {
        this.sizePercentage = sizePercentage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Wall-clock milliseconds: compare only with System.currentTimeMillis values, never with
     * elapsed-realtime clocks.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
