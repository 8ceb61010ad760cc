/*
 * Reports a caught argument exception by sending a Completed status, wrapping a GOIDError of the
 * default error type, to what the session's createKey() returns.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError

internal class ErrorCoroutine(
    private val enabled: TransferSession,
    private val error: IllegalArgumentException
) {

    suspend fun run() {
        val errorType = ErrorType.DEFAULT
        // When the exception has no localized message, the default error type's own message is
        // used instead.
        enabled.createKey()
            .onTransferStatus(
                Completed(
                    GOIDError(
                        errorType.getDisplayName(),
                        error.localizedMessage
                            ?: errorType.defaultMessage()
                    )
                )
            )
    }
}
