/*
 * Adapts a lifecycle observer to two optional lambdas. Each lambda runs before the superclass
 * handling on start and on stop, and a null lambda is skipped.
 */
package com.soltario.mobile.arch.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleListener(
    private val onStartCallback: (() -> Unit)?,
    private val onStopCallback: (() -> Unit)?
): DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onStartCallback?.invoke()
        super.onStart(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        onStopCallback?.invoke()
        super.onStop(owner)
    }
}
