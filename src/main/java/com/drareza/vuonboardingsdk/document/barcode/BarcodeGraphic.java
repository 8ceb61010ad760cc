/*
 * Draws a green outline, four pixels wide, around the latest barcode given to updateItem, scaled
 * to the overlay through translateX and translateY. The constructor adds the graphic to its
 * overlay, so it is drawn from creation on, though nothing shows until a barcode with a bounding
 * box arrives.
 */
package com.drareza.vuonboardingsdk.document.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Draws the bounding box of one tracked barcode.
 */
public class BarcodeGraphic extends BarcodeGraphicOverlay.Graphic {
    private int id;
    private final Paint rectPaint;
    /**
     * Written by updateItem and read by draw, possibly on different threads; volatile makes a new
     * barcode visible to draw.
     */
    private volatile Barcode barcode;

    public BarcodeGraphic(BarcodeGraphicOverlay overlay) {
        super(overlay);
        overlay.add(this);
        rectPaint = new Paint();
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once into a local so the null check and the drawing use the same barcode.
        Barcode current = barcode;
        if (current == null || current.getBoundingBox() == null) {
            return;
        }
        RectF rect = new RectF(current.getBoundingBox());
        canvas.drawRect(translateX(rect.left), translateY(rect.top), translateX(rect.right), translateY(rect.bottom), rectPaint);
    }
}
