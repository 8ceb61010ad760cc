/*
 * Reports an error to the listener as a completed transfer, passing on unchanged the GOIDError
 * given when this callback was built.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class CreateKeyErrorCallback(
    private val listener: EventCallbackListener,
    private val error: GOIDError
) {

    /**
     * Adds no code or message of its own.
     */
    suspend operator fun invoke() {
        listener.onTransferStatus(Completed(error))
    }
}
