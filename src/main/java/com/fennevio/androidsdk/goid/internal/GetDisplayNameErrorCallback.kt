/*
 * Turns a caught exception into a GOIDError and reports it to the listener as a completed
 * transfer.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class GetDisplayNameErrorCallback(
    private val listener: EventCallbackListener,
    private val exception: Exception
) {

    suspend operator fun invoke() {
        // The code is always exceptionError; only the message depends on the exception, so two
        // exceptions with different messages give errors with the same code.
        val errorCode = ErrorCodes.exceptionError
        // Falls back to the code's own message when the exception carries none
        val error = GOIDError(
            errorCode.code(),
            exception.localizedMessage ?: errorCode.defaultMessage()
        )
        listener.onTransferStatus(Completed(error))
    }
}
