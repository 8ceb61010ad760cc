/*
 * Passes the selected document requests to the transfer session as a single selection, then hands
 * the session and the handle's identifier to the shared SessionTracker.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.model.DocRequestSelected

internal class DocRequestsCoroutine(
    private val enabled: TransferSession,
    private val list: List<DocRequestSelected>,
    private val uuid: SessionHandle
) {

    suspend fun run() {
        enabled.selectDocuments(DocRequestSelection(this@DocRequestsCoroutine.list))
        SessionTracker.INSTANCE.getIdentifier(enabled, this@DocRequestsCoroutine.uuid.getIdentifier())
    }
}
