/*
 * Draws detection boxes with percentage labels over a camera preview canvas. setFrameConfiguration
 * records the frame size and sensor rotation, and trackResults replaces the stored boxes through
 * addBox. drawBoxes then builds a frame-to-canvas matrix and paints each stored box with it. The
 * box list, frame settings and matrix are shared between these calls, and the synchronized methods
 * lock on the overlay so that drawing and updating do not interleave.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

import com.drareza.vuonboardingsdk.detection.Classifier;

import java.util.LinkedList;
import java.util.List;

public class BoxOverlay {
    public static final int[] BOX_COLORS = new int[]{
            Color.BLUE, Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE,
            Color.parseColor("#55FF55"), Color.parseColor("#FFA500"), Color.parseColor("#FF8888"),
            Color.parseColor("#AAAAFF"), Color.parseColor("#FFFFAA"), Color.parseColor("#55AAAA"),
            Color.parseColor("#AA33AA"), Color.parseColor("#0D0068")
    };


    /**
     * Filled from BOX_COLORS in the constructor.
     */
    public final LinkedList<Integer> colors;
    /**
     * Holds boxes in frame coordinates; drawBoxes maps them to the canvas on each call.
     */
    public final LinkedList<Detection> boxes;
    public final Paint paint;
    public final TextPaints labelStyle;
    public int rotation;
    public int imageWidth;
    public int imageHeight;
    /**
     * Rebuilt on every drawBoxes call from the current frame size, rotation and canvas size.
     */
    public Matrix matrix;

    public BoxOverlay(Context context) {
        new LinkedList<>();
        colors = new LinkedList<Integer>();
        boxes = new LinkedList<Detection>();
        this.paint = new Paint();

        for (int color : BOX_COLORS) {
            this.colors.add(color);
        }

        this.paint.setColor(Color.RED);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(10.0F);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeMiter(100.0F);
        // Converts 18 dp into pixels for this display, so labels keep the same physical size
        // across screen densities.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, context.getResources().getDisplayMetrics());
        this.labelStyle = new TextPaints(textSize);
    }

    public final synchronized void drawBoxes(Canvas canvas) {
        // Worked case: a 640x480 frame turned 90 degrees on a 1080x1920 canvas gives factors
        // 1920/640 = 3 and 1080/480 = 2.25. The smaller factor, 2.25, keeps the whole frame on
        // screen, so the drawn area is 1080x1440.
        boolean swappedDimensions = this.rotation % 180 == 90;
        float top = Math.min(
                (float) canvas.getHeight() / (float) (swappedDimensions ? this.imageWidth : this.imageHeight),
                (float) canvas.getWidth() / (float) (swappedDimensions ? this.imageHeight : this.imageWidth));
        int scaledWidth = (int) ((float) (swappedDimensions ? this.imageHeight : this.imageWidth) * top);
        int scaledHeight = (int) ((float) (swappedDimensions ? this.imageWidth : this.imageHeight) * top);
        int rotation = this.rotation;
        Matrix matrix = new Matrix();
        // Rotation happens about the frame centre: the centre is moved to the origin and turned,
        // the frame is scaled, and the centre is then moved to the middle of the scaled area.
        if (rotation != 0) {
            matrix.postTranslate(-(float) this.imageWidth / 2.0F, -(float) this.imageHeight / 2.0F);
            matrix.postRotate((float) rotation);
        }

        boolean isSwapped = ((Math.abs(rotation) + 90) % 180 == 0);
        int requestedWidth = isSwapped ? this.imageHeight : this.imageWidth;
        int requestedHeight = isSwapped ? this.imageWidth : this.imageHeight;
        if (requestedWidth != scaledWidth || requestedHeight != scaledHeight) {
            float scaleX = (float) scaledWidth / (float) requestedWidth;
            float scaleY = (float) scaledHeight / (float) requestedHeight;
            matrix.postScale(scaleX, scaleY);
        }

        if (rotation != 0) {
            matrix.postTranslate((float) scaledWidth / 2.0F, (float) scaledHeight / 2.0F);
        }

        this.matrix = matrix;

        for (Detection box : this.boxes) {
            RectF boundingBox = new RectF(box.bounds);
            this.matrix.mapRect(boundingBox);
            this.paint.setColor(box.color);
            // Corners are rounded by an eighth of the shorter side, and the label starts that same
            // distance in from the left edge.
            float cornerRadius = Math.min(boundingBox.width(), boundingBox.height()) / 8.0F;
            canvas.drawRoundRect(boundingBox, cornerRadius, cornerRadius, this.paint);
            String label;
            // Confidence is printed times 100 with two decimals, and a % sign is appended later,
            // so 0.873 becomes Document 87.30%.
            label = !TextUtils.isEmpty(box.label)
                    ? String.format("%s %.2f", box.label, box.confidence * 100.0F)
                    : String.format("%.2f", box.confidence * 100.0F);
            float labelLeft = boundingBox.left + cornerRadius;
            float labelTop = boundingBox.top;
            String text = label + "%";
            Paint measurePaint = this.labelStyle.fillPaint;
            float textWidth = measurePaint.measureText(text);
            float textSize = measurePaint.getTextSize();
            // Semi-transparent background behind the label text
            Paint backgroundPaint = new Paint(this.paint);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setAlpha(160);
            canvas.drawRect(labelLeft, labelTop + (int) textSize, labelLeft + (int) textWidth, labelTop, backgroundPaint);
            canvas.drawText(text, labelLeft, labelTop + textSize, this.labelStyle.fillPaint);
        }
    }

    /**
     * Clears the list first, so only the box given last is kept, and because the list is then
     * empty it always gets BOX_COLORS[0]. The rectangle is widened before it is stored: (100, 200,
     * 300, 400) becomes (90, 210, 315, 420).
     */
    public final void addBox(RectF box, float confidence) {
        this.boxes.clear();

        Detection result = new Detection();
        result.confidence = confidence;
        result.bounds = new RectF(box.left * 0.9F, box.top * 1.05F, box.right * 1.05F, box.bottom * 1.05F);
        result.label = "Document";
        result.color = BOX_COLORS[this.boxes.size()];
        this.boxes.add(result);
        this.boxes.size();
    }

    /**
     * The frame the boxes are given in, and how far it is turned from the screen.
     */
    public synchronized void setFrameConfiguration(int width, int height, int sensorOrientation) {
        this.imageWidth = width;
        this.imageHeight = height;
        this.rotation = sensorOrientation;
    }

    /**
     * Keeps the boxes of the last frame's recognitions; the timestamp is the frame's number.
     */
    public synchronized void trackResults(List<Classifier.Recognition> results, long timestamp) {
        // Clearing here leaves the list empty when results is empty, so no box is drawn for a
        // frame with no recognitions.
        this.boxes.clear();
        for (Classifier.Recognition result : results) {
            addBox(result.getLocation(), result.getConfidence());
        }
    }

    public void draw(Canvas canvas) {
        drawBoxes(canvas);
    }

    /**
     * Writes the number of boxes kept in the canvas's top-left corner.
     */
    public synchronized void drawDebug(Canvas canvas) {
        String text = "Boxes: " + this.boxes.size();
        // The stroke paint is drawn first and the fill paint second, so the fill sits over the
        // outline.
        canvas.drawText(text, 10, labelStyle.fillPaint.getTextSize(), labelStyle.strokePaint);
        canvas.drawText(text, 10, labelStyle.fillPaint.getTextSize(), labelStyle.fillPaint);
    }

    /**
     * One box to draw: bounds in frame coordinates, a confidence shown multiplied by 100, a label,
     * and an ARGB colour for the outline and the label background.
     */
    public static class Detection {
        public float confidence;
        public String label;
        public RectF bounds;
        public int color;
    }
}
