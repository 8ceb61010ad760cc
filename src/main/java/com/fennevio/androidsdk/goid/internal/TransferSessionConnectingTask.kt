/*
 * Reports a Connecting status, each time the task is invoked, through the object that the owner's
 * createKey call returns.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Connecting
import kotlinx.coroutines.CoroutineScope

internal class TransferSessionConnectingTask(
    private val owner: TransferSession,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.createKey().onTransferStatus(
            Connecting())
    }
}
