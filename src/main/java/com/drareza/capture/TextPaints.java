/*
 * Builds two text paints of one size: a white fill paint, and a black fill-and-stroke paint whose
 * stroke width is an eighth of the font size, so a size of 32 gives a stroke of 4. Both have
 * anti-aliasing off and full alpha, and setTypeface applies one typeface to both so they stay
 * matched.
 */
package com.drareza.capture;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextPaints {
    public final Paint fillPaint;
    public final Paint strokePaint;

    public TextPaints(float fontSize) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.setColor(-1);
        Paint.Style fillStyle = Paint.Style.FILL;
        textPaint.setStyle(fillStyle);
        textPaint.setAntiAlias(false);
        textPaint.setAlpha(255);
        this.fillPaint = textPaint;
        Paint textPainter = new Paint();
        float textSize = fontSize;
        textPainter.setTextSize(textSize);
        textPainter.setColor(-16777216);
        textPainter.setStyle(Paint.Style.FILL_AND_STROKE);
        textPainter.setStrokeWidth(textSize / 8.0F);
        textPainter.setAntiAlias(false);
        textPainter.setAlpha(255);
        this.strokePaint = textPainter;
    }

    public void setTypeface(Typeface typeface) {
        fillPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
    }
}
