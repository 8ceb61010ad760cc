/*
 * Passes one data chunk to the session's listener. The last chunk also triggers onComplete.
 */
package com.fennevio.androidsdk.goid.internal

import kotlinx.coroutines.CoroutineScope

internal class DataDeliveryTask(
    private val isLast: Boolean,
    private val session: TransferSession,
    private val data: ByteArray
) : suspend (CoroutineScope) -> Unit? {

    /**
     * Returns null when the session has no listener and Unit otherwise. The listener is read
     * separately for each call.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        if (!isLast) {
            return session.listener?.let {
                it.onData(data, null)
                Unit
            }
        }
        session.listener?.onData(data, 20L)
        return session.listener?.let {
            it.onComplete()
            Unit
        }
    }
}
