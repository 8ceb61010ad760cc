/*
 * Shows a view in a PopupWindow on a white rounded background, positioned next to another view.
 * showNear reads the anchor's visible bounds in screen coordinates. It posts a
 * PopupPositionRunnable with those bounds, a 16-pixel offset and the root view's height as the
 * lower limit. The companion helpers take the same window, bounds, offset, anchor and limit.
 * placeAtAnchor puts the popup at the anchor's top, and placeNearAnchor puts it below or above
 * depending on room. Both go through showAt, which starts the appear animation before showing.
 */
package com.soltario.tutorial.explanator.popup

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import com.soltario.tutorial.utils.HALF_DIVIDER

/**
 * Popup placed below its anchor when it fits on screen, else above it.
 */
class DynamicPopupWindow(contentView: View, cornerRadius: Float, private val appearAnimation: Int) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        // Inside apply, this.cornerRadius is the drawable's property, while the bare cornerRadius
        // on the right is the constructor parameter.
        setBackgroundDrawable(GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(Color.WHITE)
        })
    }

    fun showNear(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        // Placed once the anchor is laid out, so its bounds are final.
        anchor.post(PopupPositionRunnable(this, rect, anchor, OFFSET, anchor.rootView.height))
    }

    private fun showAt(anchorView: View, x: Int, y: Int) {
        // A resource id of 0 means the popup appears without animation.
        if (appearAnimation != 0) contentView.startAnimation(AnimationUtils.loadAnimation(contentView.context, appearAnimation))
        // anchorView only lends its window token here; with NO_GRAVITY, x and y are measured from
        // the top-left corner.
        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
    }

    companion object {
        private const val OFFSET = 16

        @JvmStatic
        fun placeAtAnchor(window: DynamicPopupWindow, rect: Rect, offset: Int, anchorView: View, limit: Int) {
            // Example: top 2000, offset 16 and limit 1920 give y = min(2016, 1920) = 1920, so the
            // popup never starts below the limit.
            window.showAt(anchorView, rect.left, minOf(rect.top + offset, limit))
        }

        @JvmStatic
        fun placeNearAnchor(window: DynamicPopupWindow, rect: Rect, offset: Int, anchorView: View, limit: Int) {
            window.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val height = window.contentView.measuredHeight
            // The popup goes below when its bottom edge fits. Bottom 500, offset 16, height 300
            // and limit 1920 give 816 ≤ 1920, so y = 516. Bottom 1700 gives 2016 > 1920, so with
            // top 1650, y = 1650 − 16 − 300 = 1334.
            val y = if (rect.bottom + offset + height <= limit) rect.bottom + offset else rect.top - offset - height
            // When there is too little room above, y is clamped to 0.
            window.showAt(anchorView, rect.left, maxOf(y, 0))
        }

        /**
         * Centres the image (an arrow) on the coordinate.
         */
        @JvmStatic
        fun placeImage(imageView: ImageView, coordinate: Float, dimension: Int) {
            imageView.x = coordinate - dimension / HALF_DIVIDER
        }

        @JvmStatic
        fun placeImageFromEnd(imageView: ImageView, coordinate: Float, dimension: Int) {
            // Puts the image's right edge on the coordinate: coordinate 300 and dimension 40 give
            // x = 260.
            imageView.x = coordinate - dimension
        }

        /**
         * The window's content view, for callers that take it lazily.
         */
        @JvmStatic
        fun createWindowContent(window: DynamicPopupWindow): View = window.contentView

        /**
         * The anchor's visible bounds on screen, as showNear measures them.
         */
        @JvmStatic
        fun createAnchorContent(anchor: View): Rect = Rect().also { anchor.getGlobalVisibleRect(it) }
    }
}
