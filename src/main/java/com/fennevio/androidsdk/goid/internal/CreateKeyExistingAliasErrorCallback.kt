/*
 * Tells the listener a transfer has completed with an error built from the fixed code
 * ErrorCodes.createKeyForExistingAlias.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class CreateKeyExistingAliasErrorCallback(
    private val listener: EventCallbackListener
) {

    suspend operator fun invoke() {
        // A new GOIDError is made on each invoke, so separate calls never share one error
        // instance.
        val error = GOIDError(ErrorCodes.createKeyForExistingAlias)
        listener.onTransferStatus(Completed(error))
    }
}
