/*
 * Ends the transfer by sending a Completed status to what the session's createKey() returns,
 * carrying a default-type GOIDError whose message is the given identifier string.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError

internal class LoadKeyCoroutine(
    private val enabled: TransferSession,
    private val identifier: String
) {

    suspend fun run() {
        enabled.createKey()
            .onTransferStatus(
                Completed(
                    GOIDError(
                        ErrorType.DEFAULT.getDisplayName(),
                        identifier
                    )
                )
            )
    }
}
