/*
 * Base CardView that sizes itself to the largest rectangle with a 0.63 height-to-width ratio that
 * fits the measure specs, and forces every child to exactly that size. Because onMeasure is final,
 * subclasses inherit this sizing unchanged. The corner radius is read from R.dimen.corner_radius
 * and applied on each measure pass.
 */
package com.soltario.mobile.feature.dni.ui.widget.idcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.soltario.mobile.R

open class IdCardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context!!, attrs, defStyleAttr) {

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Keeps the card's height-to-width ratio within the available space
        val idRatio = 0.63f
        val candidateHeight = (width * idRatio).toInt()
        // Example: 1000x500 available gives a candidate height of 630, which is more than 500, so
        // width becomes 793 (500/0.63 truncated) and height stays 500. With 1000x800 available,
        // height becomes 630 and width stays 1000.
        if (candidateHeight > height) {
            width = (height / idRatio).toInt()
        } else {
            height = candidateHeight
        }

        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }

        setMeasuredDimension(width, height)
        radius = resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()
    }
}
