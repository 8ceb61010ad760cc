package com.soltario.tutorial.listener

import android.view.View
import com.soltario.tutorial.state.tutorial.TutorialState

/**
 * Tutorial callbacks with empty bodies, so a screen overrides only the ones it needs.
 */
open class SimpleTutorialListener {
    /**
     * Called once the popup of a step is inflated, before it is shown, to fill its views.
     */
    open fun onPopupViewInflated(state: TutorialState, popupView: View) {}
}
