/*
 * Shrinks its text so it fits the view's height, and cuts it with an ellipsis when even the
 * smallest size does not fit. Size and text changes set needsResize, and the next onLayout does
 * the fitting. Fitting starts from the size last set through setTextSize and steps down by 2
 * pixels while a StaticLayout of the text is taller than the padded height. The result is applied
 * in pixels. Text changes also restore the starting size, so new text is measured from full size
 * again.
 */
package com.soltario.mobile.feature.dni.utils

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AutoResizeTextView : AppCompatTextView {
    /**
     * Set by size and text changes and cleared once onLayout applies a fitted size. onLayout also
     * refits whenever the layout bounds changed.
     */
    private var needsResize = false
    /**
     * Upper bound for the starting size. It stays 0, meaning no bound, until the first text change
     * copies originalTextSize into it.
     */
    private var maxTextSize = 0f
    /**
     * Text size in pixels as last set through setTextSize, and fitting always starts from here.
     * The sizes the view applies to itself go through super, so they never overwrite this value.
     */
    private var originalTextSize = textSize
    private var lineSpacingMultiplier = 1f
    private var lineSpacingExtra = 0f

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        originalTextSize = textSize
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        originalTextSize = textSize
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed || needsResize) {
            // The limits exclude compound padding, which covers compound drawables as well as
            // plain padding.
            val widthLimit = right - left - compoundPaddingLeft - compoundPaddingRight
            val heightLimit = bottom - top - compoundPaddingBottom - compoundPaddingTop

            val text = text
            // Nothing is fitted for empty text, a view with no room or a zero starting size. In
            // those cases needsResize stays set for the next layout.
            if (text != null && text.isNotEmpty() &&
                heightLimit > 0 && widthLimit > 0 && originalTextSize != 0f
            ) {
                // The text is measured as it will be displayed, after any transformation such as
                // all-caps.
                val source =
                    if (transformationMethod != null) {
                        transformationMethod.getTransformation(text, this)
                    } else {
                        text
                    }

                val paint = paint
                val oldTextSize = paint.textSize
                // With originalTextSize 40 and maxTextSize 0 the start is 40; with maxTextSize 30
                // it is 30.
                var targetTextSize = if (maxTextSize > 0) Math.min(originalTextSize, maxTextSize) else originalTextSize
                var textHeight = getTextHeight(source, paint, widthLimit, targetTextSize)

                // Shrink the text until it fits the available height or reaches the minimum size
                while (textHeight > heightLimit && targetTextSize > MIN_TEXT_SIZE) {
                    // Starting at 15, the sizes tried are 13, 11 and then 10, because the step is
                    // clamped at MIN_TEXT_SIZE instead of going to 9. The clamp is what lets the
                    // equality check below match.
                    targetTextSize = Math.max(targetTextSize - 2, MIN_TEXT_SIZE)
                    textHeight = getTextHeight(source, paint, widthLimit, targetTextSize)
                }

                // Still too tall at the minimum size: cut the last visible line and append an ellipsis
                if (targetTextSize == MIN_TEXT_SIZE && textHeight > heightLimit) {
                    val textPaint = TextPaint(paint)
                    textPaint.textSize = targetTextSize
                    val staticLayout =
                        StaticLayout(
                            source,
                            textPaint,
                            widthLimit,
                            Layout.Alignment.ALIGN_NORMAL,
                            lineSpacingMultiplier,
                            lineSpacingExtra,
                            false,
                        )

                    if (staticLayout.lineCount > 0) {
                        // getLineForVertical gives the line containing the pixel row at
                        // heightLimit, so one less is the last line that fits. If the first line
                        // already crosses heightLimit, the text is cleared.
                        val lastLine = staticLayout.getLineForVertical(heightLimit) - 1
                        if (lastLine < 0) {
                            setText("")
                        } else {
                            val start = staticLayout.getLineStart(lastLine)
                            var end = staticLayout.getLineEnd(lastLine)
                            var lineWidth = staticLayout.getLineWidth(lastLine)
                            val ellipsisWidth = textPaint.measureText(ELLIPSIS)

                            // Drops characters from the end of the last line, one per pass, until
                            // its measured width plus the ellipsis width fits within widthLimit.
                            while (widthLimit < lineWidth + ellipsisWidth) {
                                lineWidth = textPaint.measureText(source.subSequence(start, end--).toString())
                            }
                            // Everything before the cut point is kept, so the earlier lines stay
                            // intact.
                            setText(TextUtils.concat(source.subSequence(0, end), ELLIPSIS))
                        }
                    }
                }

                // This must come after the setText calls above. setText runs onTextChanged, which
                // restores the full size and marks a resize. Setting the fitted size and clearing
                // the flag afterwards keeps the cut text at the small size.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize)
                needsResize = false
            }
        }

        // super.onLayout runs on every call, whether or not a fit was done.
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Measures with a copy of the paint, so trying sizes never changes the paint the view draws
     * with. The final false excludes font padding from the height.
     */
    private fun getTextHeight(
        source: CharSequence?,
        originalPaint: TextPaint,
        width: Int,
        textSize: Float,
    ): Int {
        val paint = TextPaint(originalPaint)
        paint.textSize = textSize
        val layout =
            StaticLayout(
                source,
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false,
            )

        return layout.height
    }

    /**
     * Only records that a refit is needed; the fitting itself waits for onLayout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            needsResize = true
        }
    }

    /**
     * Restores originalTextSize and makes it the upper bound. This lets a short text grow back
     * after a longer one was shrunk.
     */
    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        needsResize = true
        if (originalTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
            maxTextSize = originalTextSize
        }
    }

    /**
     * The spacing is kept so the measuring StaticLayouts break and space lines the same way the
     * view draws them.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        this.lineSpacingMultiplier = mult
        this.lineSpacingExtra = add
    }

    interface OnTextResizeListener

    companion object {
        private const val MIN_TEXT_SIZE = 10f
        private const val ELLIPSIS = "..."
    }
}
