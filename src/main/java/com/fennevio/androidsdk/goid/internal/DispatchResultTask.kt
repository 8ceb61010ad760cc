/*
 * Delivers one ResultEvent to the dispatcher's callback when run, unless the dispatcher is
 * cancelled by then.
 */
package com.fennevio.androidsdk.goid.internal

internal class DispatchResultTask(private val certified: ResultDispatcher, private val event: ResultEvent) : Runnable {
    override fun run() {
        val certified = certified
        val showUiFlag = event
        if (!certified.cancelled) {
            certified.callback.onResult(showUiFlag)
        }
    }
}
