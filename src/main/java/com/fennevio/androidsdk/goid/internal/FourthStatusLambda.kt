/*
 * Sends the handler's status listener a new AppAction built from the stored key every time run()
 * is called.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.AppAction

internal class FourthStatusLambda(
    private val listener: AppActionHandler,
    private val key: String,
) {
    fun run() {
        AppActionHandler.getStatusListener(listener).onTransferStatus(
            AppAction(key),
        )
    }

}
