package com.soltario.tutorial.explanator

import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soltario.tutorial.Tutorial
import com.soltario.tutorial.explanator.popup.DynamicPopupWindow
import com.soltario.tutorial.utils.scrollToThis

/**
 * Explains one view at a time: dims the tutorial's parent and opens the step's popup next to it.
 */
class ExplanatorImpl(private val tutorial: Tutorial) {

    /**
     * Set by show and reset to null by dismiss.
     */
    private var overlay: View? = null
    private var popup: DynamicPopupWindow? = null

    /**
     * layout overrides the tutorial's popup layout for this step when it is not null.
     */
    fun show(view: View, layout: Int?) {
        // Without a current state nothing is added, so both fields keep their previous values.
        val state = tutorial.currentState() ?: return
        overlay = View(tutorial.parent.context).apply { setBackgroundColor(tutorial.overlayColor) }
        // Added last and filling the parent, so it is drawn over every existing child.
        tutorial.parent.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val popupView = tutorial.inflatePopup(layout)
        // Runs before the popup exists, so the views it fills are measured with their content.
        tutorial.listener.onPopupViewInflated(state, popupView)
        popup = DynamicPopupWindow(popupView, tutorial.cornerRadius, tutorial.appearAnimation).also { it.showNear(view) }
    }

    fun dismiss() {
        // A second call, or one without show, does nothing.
        popup?.dismiss()
        popup = null
        overlay?.let { tutorial.parent.removeView(it) }
        overlay = null
    }

    companion object {
        @JvmStatic
        fun showAtItem(recyclerView: RecyclerView, position: Int, explanatorImpl: ExplanatorImpl, value: Int?) {
            // No view holder means the item is not laid out at that position, and nothing is
            // shown.
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { explanatorImpl.show(it, value) }
        }

        /**
         * The item may not be laid out yet: the list scrolls to it and explains it on the next frame.
         */
        @JvmStatic
        fun showNearItem(recyclerView: RecyclerView, position: Int, explanatorImpl: ExplanatorImpl, value: Int?) {
            // Scrolls first so the item can be laid out before the posted runnable runs.
            recyclerView.scrollToPosition(position)
            recyclerView.post(ExplanatorRunnable(recyclerView, position, explanatorImpl, value, 0))
        }

        @JvmStatic
        fun showOnView(view: View, position: Int, explanatorImpl: ExplanatorImpl, value: Int?): Any {
            view.scrollToThis()
            explanatorImpl.show(view, value)
            return Unit
        }

        @JvmStatic
        fun highlightView(explanatorImpl: ExplanatorImpl, view: View, value: Int?): Any {
            explanatorImpl.show(view, value)
            return Unit
        }

        /**
         * A path has no view of its own, so the step is explained over the tutorial's parent.
         */
        @JvmStatic
        fun highlightPath(explanatorImpl: ExplanatorImpl, path: Path, value: Int?): Any {
            explanatorImpl.show(explanatorImpl.tutorial.parent, value)
            return Unit
        }
    }
}
