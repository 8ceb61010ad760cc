package com.soltario.mobile.arch.app.protocol.dialog

/**
 * A single-method functional interface whose onNegative takes no arguments.
 */
fun interface NegativeActionCallback {

    fun onNegative()
}
