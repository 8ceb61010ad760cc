/*
 * Receives data through the AppActionCallback interface and passes it, with the stored handler,
 * entries and context, to decodeBlockBody inside a coroutine launched on the handler's scope.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.interfaces.appaction.AppActionCallback
import kotlinx.coroutines.launch

internal class AppActionLauncher(
    private val listener: AppActionHandler,
    private val values: List<DisplayNameEntry>,
    private val displayName: AppActionContext
) : AppActionCallback {

    override fun transferData(data: Any) {
        handleTransfer(this , data)
    }

    companion object {

        fun handleTransfer(launcher : AppActionLauncher , data : Any) {
            // transferData returns as soon as the coroutine is launched, so decoding finishes
            // later on the scope from getScopeProvider.
            AppActionHandler.getScopeProvider(launcher.listener).getScope().launch { decodeBlockBody(data , launcher.listener , launcher.values , launcher.displayName , null) }
        }

    }
}
