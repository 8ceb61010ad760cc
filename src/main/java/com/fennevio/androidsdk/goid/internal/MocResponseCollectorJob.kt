package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Response
import com.fennevio.androidsdk.goid.model.verification.GoIDMocResponseResult

/**
 * Holds a fixed list of MOC results and hands them to the controller's transfer status listener in
 * one call.
 */
internal class MocResponseCollectorJob(private val listener: MocTransferController, private val list: List<GoIDMocResponseResult>) {
    /**
     * Suspend function, so it must be called from a coroutine.
     */
    public suspend fun invokeSuspend()
    {
        // Reports the collected MOC results to the controller's transfer status listener.
        listener.transferStatusListener.onTransferStatus(Response(list))
    }
}
