/*
 * Groups a result code, a request code, an optional result Intent and the animations to play.
 */
package com.soltario.mobile.arch.app.ui.navigation

import android.content.Intent

/**
 * Only requestCode is read-only; the other fields can be reassigned after construction.
 */
data class CloseWrapper(
    var resultCode: Int = 0,
    val requestCode: Int = 0,
    var animationFlow: AnimationFlow = AnimationFlow(),
    var intent: Intent? = null,
)
