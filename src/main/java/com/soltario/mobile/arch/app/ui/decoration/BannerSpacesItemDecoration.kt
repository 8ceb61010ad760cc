package com.soltario.mobile.arch.app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the horizontal banners: every banner but the first gets a left gap.
 */
class BannerSpacesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 16 dp in pixels, truncated to an int: a density of 2.75 gives 44.
        val space = (16 * view.resources.displayMetrics.density).toInt()
        // Position 0 and NO_POSITION (-1) get no left gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
