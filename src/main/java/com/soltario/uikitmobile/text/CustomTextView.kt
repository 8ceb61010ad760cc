/*
 * Applies an optional text color from XML attributes to an AppCompat text view. When the
 * constructor gets attributes, it reads the custom color attribute through the theme and sets it
 * as the text color; otherwise the view keeps its default color.
 */
package com.soltario.uikitmobile.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.soltario.uikitmobile.R

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        if (attrs != null) {
            val typedArray = this.context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomTextView,
                0, 0
            )
            try {
                if (typedArray.hasValue(R.styleable.CustomTextView_colorText)) {
                    val color = typedArray.getColor(
                        R.styleable.CustomTextView_colorText,
                        ContextCompat.getColor(this.context, android.R.color.black)
                    )
                    setTextColor(color)
                }
            } finally {
                // Recycling in finally releases the typed array even if reading the color throws.
                typedArray.recycle()
            }
        }
    }

}
