/*
 * Notifies the listener that a transfer completed with an error built from one fixed code in
 * ErrorCodes, so no caller data reaches it.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class GetApplicationDataErrorCallback(
    private val listener: EventCallbackListener
) {

    suspend operator fun invoke() {
        val error = GOIDError(ErrorCodes.setCredentialCounter)
        listener.onTransferStatus(Completed(error))
    }
}
