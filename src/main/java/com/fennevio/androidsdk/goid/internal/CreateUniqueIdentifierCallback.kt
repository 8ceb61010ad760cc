/*
 * Hands the listener a completed transfer that carries the GOIDError given at construction;
 * nothing is added to or changed in it.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

internal class CreateUniqueIdentifierCallback(
    private val listener: EventCallbackListener,
    private val error: GOIDError
) {

    suspend operator fun invoke() {
        listener.onTransferStatus(Completed(error))
    }
}
