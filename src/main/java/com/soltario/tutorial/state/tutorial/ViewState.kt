/*
 * Tutorial state that pairs an id and an optional popup layout resource with a target View,
 * implementing TutorialState.
 */
package com.soltario.tutorial.state.tutorial

import android.view.View

data class ViewState(
    override val id:Int,
    val view:View,
    override val popupLayout:Int? = null) : TutorialState
