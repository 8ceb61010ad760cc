/*
 * Ends a transfer with a failure. Invoking the task passes a Completed status, holding a GOIDError
 * built from a fixed error type's display name and the stored text, to the object returned by the
 * owner's createKey.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import kotlinx.coroutines.CoroutineScope

internal class TransferSessionErrorTask(
    private val owner: TransferSession,
    private val text: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.createKey().onTransferStatus(
            Completed(
                GOIDError
                    (
                    ErrorType.getIdentifier.getDisplayName(),
                    this.text)))
    }
}
