/*
 * Bridges a reader exchange's outcome back to its TransferSession: a failure goes to the session's
 * event listener as a Completed status, and a success finishes the transfer with the stored
 * identifiers.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlinx.coroutines.launch

internal class ErrorDispatcher(
    private val owner: TransferSession,
    private val identifier: String?,
    private val secondary: String
) : TransferCallback {
    // Reports the failure to the event listener on the session's scope
    override fun onError(e: GOIDError) {
        // The listener is called from a coroutine on the owner's scope, so onError returns before
        // the report is delivered.
        TransferSession.coroutinesOf(owner).scope().launch {
            (TransferSession.member(
                arrayOf<Any?>(owner),
                -1528090014,
                1528090014,
                System.currentTimeMillis().toInt()
            ) as EventCallbackListener).onTransferStatus(Completed(e))
        }
    }

    override fun onSuccess(bs: ByteArray) {
        TransferSession.completeTransfer(owner, identifier, secondary)
    }
}
