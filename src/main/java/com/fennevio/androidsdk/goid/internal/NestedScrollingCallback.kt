/*
 * Adapts Callback results into CompletionHandler.dispatch calls whose argument array holds the
 * wrapped handler plus the GOIDError on failure, or null on success.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback

class NestedScrollingCallback(private val outer: CompletionHandler) : Callback {
    // Both outcomes go to the same handler entry; a success carries no error.
    override fun onError(error: GOIDError) {
        // The last argument is the epoch millisecond count truncated to Int, so it wraps and can
        // be negative.
        CompletionHandler.dispatch(
            arrayOf<Any?>(outer, error),
            -1717569861,
            1717569861,
            System.currentTimeMillis().toInt()
        )
    }

    override fun onSuccess(message: String) {
        CompletionHandler.dispatch(
            arrayOf<Any?>(outer, null),
            -1717569861,
            1717569861,
            System.currentTimeMillis().toInt()
        )
    }
}
