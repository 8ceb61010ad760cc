package com.fennevio.androidsdk.goid.internal

/**
 * Passes [flag] on to the listener held by [issuerProvidedData].
 */
internal class FlagUpdateRunnable(
    private val issuerProvidedData: ListenerHolder, private val flag: Boolean
) : Runnable {
    override fun run() {
        issuerProvidedData.listener.onResult(flag)
    }
}
