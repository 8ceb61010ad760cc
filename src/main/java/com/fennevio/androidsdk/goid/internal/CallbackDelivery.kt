/*
 * Runnable that passes one stored CallbackResult to a callback when run, but only if the
 * dispatcher is not cancelled at that moment.
 */
package com.fennevio.androidsdk.goid.internal

internal class CallbackDelivery(
    private val dispatcher: CallbackDispatcher,
    private val callback: CallbackDispatcher.Callback,
    private val result: CallbackResult,
) : Runnable {
    override fun run() {
        if (!dispatcher.cancelled) {
            callback.onResult(result)
        }
    }
}
