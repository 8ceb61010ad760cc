package com.soltario.mobile.arch.app.protocol.dialog

/**
 * A single-method functional interface whose onPositive takes no arguments.
 */
fun interface PositiveActionCallback {

    fun onPositive()
}
