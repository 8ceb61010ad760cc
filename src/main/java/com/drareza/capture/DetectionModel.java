package com.drareza.capture;

import android.graphics.RectF;

import org.tensorflow.lite.Interpreter;

/**
 * A document detection model and its output buffers: up to ten boxes ([ymin, xmin, ymax, xmax],
 * normalized), classes and scores per run.
 */
public class DetectionModel {
    public final Interpreter interpreter;
    public final int inputWidth;
    public final int inputHeight;
    /**
     * Each array holds one batch of ten; index i of boxes, classes and scores describes the same
     * detection.
     */
    public final float[][][] boxes = new float[1][10][4];
    public final float[][] classes = new float[1][10];
    public final float[][] scores = new float[1][10];

    public DetectionModel(Interpreter interpreter, int inputWidth, int inputHeight) {
        this.interpreter = interpreter;
        this.inputWidth = inputWidth;
        this.inputHeight = inputHeight;
    }

    public enum DocumentType {
        DOCUMENT,
        PASSPORT
    }

    public static class Detection {
        public final float score;
        public final RectF location;
        public final DocumentType type;

        /**
         * The location rect is kept by reference, not copied, so later changes to it show through.
         */
        public Detection(float score, RectF location, DocumentType type) {
            this.score = score;
            this.location = location;
            this.type = type;
        }
    }
}
