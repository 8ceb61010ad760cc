/*
 * Shrinks a text view's font until its text fits the content area, and ellipsizes the text when
 * even the smallest size is too tall. The setters record the requested size and line spacing. A
 * text or size change sets pendingResize, and the next onLayout runs resizeText against the bounds
 * minus compound padding. resizeText tries sizes with StaticLayout, applies the result through
 * super.setTextSize so the requested size is kept, and reports it to an optional OnResizeListener.
 */
package ar.gob.selrorel.dni.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    private boolean pendingResize = false;
    private float maxTextSize = 0;
    private float lineSpacingMultiplier = 1f;
    private float lineSpacingAdd = 0f;
    private OnResizeListener resizeListener;
    /**
     * Size last requested from outside, in pixels. Every resize starts from it, so text that got
     * shorter can grow back.
     */
    private float originalTextSize = getTextSize();

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Height of the text at textSize when wrapped to availableWidth with this view's line spacing.
     * The paint is copied so trial sizes leave the view's own paint alone.
     */
    private int measureHeight(CharSequence text, TextPaint paint, int availableWidth, float textSize) {
        TextPaint paintCopy = new TextPaint(paint);
        paintCopy.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(
                text, paintCopy, availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingAdd, false
        );
        return layout.getHeight();
    }

    private void resetTextSize() {
        if (originalTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }

    private void resizeText(int availableWidth, int availableHeight) {
        CharSequence text = getText();

        // Nothing to fit: empty text, a view not laid out yet, or no requested size leaves the
        // current size as it is.
        if (text == null || text.length() == 0 ||
                availableHeight <= 0 || availableWidth <= 0 ||
                originalTextSize == 0) {
            return;
        }

        TransformationMethod transformation = getTransformationMethod();
        if (transformation != null) {
            text = transformation.getTransformation(text, this);
        }

        TextPaint paint = getPaint();
        float oldTextSize = paint.getTextSize();
        float targetTextSize = maxTextSize > 0 ? Math.min(originalTextSize, maxTextSize) : originalTextSize;
        int textHeight = measureHeight(text, paint, availableWidth, targetTextSize);

        // Steps down 2 px at a time, never below 10 px. With a requested 24 px and text that first
        // fits at 18 px, sizes 24, 22, 20 and 18 are tried and 18 is kept.
        while (textHeight > availableHeight && targetTextSize > 10) {
            targetTextSize = Math.max(targetTextSize - 2, 10);
            textHeight = measureHeight(text, paint, availableWidth, targetTextSize);
        }

        // At the 10 px floor the text still overflows, so it is cut after the last fully visible
        // line and ends with three dots.
        if (targetTextSize == 10 && textHeight > availableHeight) {
            TextPaint paintCopy = new TextPaint(paint);
            paintCopy.setTextSize(targetTextSize);
            StaticLayout layout = new StaticLayout(
                    text, paintCopy, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, lineSpacingAdd, false
            );

            if (layout.getLineCount() > 0) {
                // getLineForVertical gives the line at the bottom edge, which may be clipped, so
                // the one before it is kept. A result of -1 means not even one line fits, and the
                // text is cleared.
                int lastLine = layout.getLineForVertical(availableHeight) - 1;

                if (lastLine < 0) {
                    setText("");
                } else {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = paintCopy.measureText("...");

                    // Drops characters from the end of the kept line until that line plus the dots
                    // fits the width.
                    while (availableWidth < lineWidth + ellipseWidth) {
                        lineWidth = paintCopy.measureText(text.subSequence(start, --end + 1).toString());
                    }
                    setText(TextUtils.concat(text.subSequence(0, end), "..."));
                }
            }
        }

        // This bypasses the override below, so originalTextSize keeps the size set from outside.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);

        if (resizeListener != null) {
            resizeListener.onTextResized(this, oldTextSize, targetTextSize);
        }

        // Cleared last, because the setText calls above pass through onTextChanged and set it
        // again.
        pendingResize = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed || pendingResize) {
            int widthLimit = (r - l) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (b - t) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            pendingResize = true;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        pendingResize = true;
        resetTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingAdd = add;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

    interface OnResizeListener {
        void onTextResized(AppCompatTextView textView, float oldSize, float newSize);
    }
}
