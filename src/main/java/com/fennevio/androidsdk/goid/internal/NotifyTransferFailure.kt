/*
 * Suspends and reports a finished transfer carrying a new GOIDError built from
 * ErrorCodes.transferFailed, so callers pass no error.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal suspend fun notifyTransferFailure(listener: EventCallbackListener) {
    listener.onTransferStatus(Completed(GOIDError(ErrorCodes.transferFailed)))
}
