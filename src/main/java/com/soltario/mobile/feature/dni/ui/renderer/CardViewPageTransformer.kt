/*
 * Turns ViewPager paging into a card flip. Each page is held in place, rotated about its vertical
 * centre line by 180 degrees per unit of offset, and shown only while it faces the viewer.
 */
package com.soltario.mobile.feature.dni.ui.renderer

import android.view.View
import androidx.viewpager.widget.ViewPager

class CardViewPageTransformer : ViewPager.PageTransformer{
    override fun transformPage(view: View, position: Float) {
        // Cancels the pager's slide; for example, position 0.5 on a 1000px page shifts it -500px
        // back into place.
        view.translationX = -position * view.width
        view.cameraDistance = 25 * view.width.toFloat()
        view.pivotX = (view.width).toFloat()/2
        view.pivotY = (view.height).toFloat()/2
        view.rotationY = 180f * position
        // Only the page facing the viewer is visible during the flip
        view.alpha = if (position > -0.5f && position < 0.5f) 1f else 0f
    }
}
