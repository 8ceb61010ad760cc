package com.soltario.mobile.arch.app.protocol.dialog

/**
 * A single-method functional interface whose onClose takes no arguments.
 */
fun interface CloseActionCallback {

    fun onClose()
}
