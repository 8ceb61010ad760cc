/*
 * Ends a transfer for the listener with an error made only from a constant code, so every call
 * reports the same outcome.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class CreateKeyForExistingAliasErrorCallback(
    private val listener: EventCallbackListener
) {

    /**
     * Takes no arguments; the listener is the only state this callback holds.
     */
    suspend operator fun invoke() {
        // This reports ErrorCodes.createKeyForExistingAlias, the same code whatever the caller passes.
        val error = GOIDError(ErrorCodes.createKeyForExistingAlias)
        listener.onTransferStatus(Completed(error))
    }
}
