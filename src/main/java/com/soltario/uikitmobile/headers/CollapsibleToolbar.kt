package com.soltario.uikitmobile.headers

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Listens offset changes from the parent AppBarLayout to works as a Collapsible Toolbar.
 * For this MotionLayout is required to contain a MotionScene with a transition to show
 * the enter motion.
 */
class CollapsibleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : MotionLayout(context, attrs, defStyleAttr),
    AppBarLayout.OnOffsetChangedListener {

    override fun onAttachedToWindow() {
        // Registration happens only when the direct parent is an AppBarLayout; under any other
        // parent the progress never follows scrolling.
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset runs from 0 down to -totalScrollRange, so the negated ratio maps collapse
        // to MotionLayout progress 0..1; for example an offset of -150 with a range of 300 gives
        // 0.5. A null appBarLayout throws here.
        val seek = -verticalOffset / (appBarLayout?.totalScrollRange?.toFloat())!!
        progress = seek
    }
}
