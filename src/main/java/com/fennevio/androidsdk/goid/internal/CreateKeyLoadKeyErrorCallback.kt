/*
 * Reports a completed transfer to the listener, carrying an error made from the code
 * ErrorCodes.loadKey and no message.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class CreateKeyLoadKeyErrorCallback(
    private val listener: EventCallbackListener
) {

    /**
     * Each call builds a fresh error and notifies the listener once.
     */
    suspend operator fun invoke() {
        val error = GOIDError(ErrorCodes.loadKey)
        listener.onTransferStatus(Completed(error))
    }
}
