package com.soltario.tutorial

import android.view.View
import android.view.ViewGroup
import com.soltario.tutorial.explanator.ExplanatorImpl
import com.soltario.tutorial.listener.SimpleTutorialListener
import com.soltario.tutorial.state.tutorial.TutorialState
import com.soltario.tutorial.state.tutorial.ViewState

/**
 * Walks through its states one at a time: a dimming overlay over the parent and, next to the
 * state's view, a popup that the listener fills.
 */
class Tutorial(
    val parent: ViewGroup,
    val listener: SimpleTutorialListener,
    val popupLayout: Int,
    val appearAnimation: Int,
    val disappearAnimation: Int,
    val cornerRadius: Float,
    val overlayColor: Int,
) {
    val states = mutableListOf<TutorialState>()
    /**
     * -1 means not started or finished. next() moves to 0 for the first state.
     */
    private var index = -1
    private val explanator = ExplanatorImpl(this)

    /**
     * Shows the next state; after the last one the tutorial ends.
     */
    fun next() {
        // The previous popup closes first, so at most one shows.
        explanator.dismiss()
        index++
        val state = states.getOrNull(index) ?: return complete()
        // A state that is not a ViewState shows nothing but still counts. The next call moves past
        // it.
        if (state is ViewState) ExplanatorImpl.showOnView(state.view, index, explanator, state.popupLayout)
    }

    fun complete() = finish()

    fun cancel() = finish()

    fun clearStates() {
        finish()
        states.clear()
    }

    fun onDestroy() = explanator.dismiss()

    private fun finish() {
        explanator.dismiss()
        index = -1
    }

    /**
     * Null while index is -1 or past the end.
     */
    internal fun currentState(): TutorialState? = states.getOrNull(index)

    internal fun inflatePopup(layout: Int?): View =
        View.inflate(parent.context, layout ?: popupLayout, null)
}
