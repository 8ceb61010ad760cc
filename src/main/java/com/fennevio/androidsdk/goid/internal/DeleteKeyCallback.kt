package com.fennevio.androidsdk.goid.internal

import android.app.Activity
import com.fennevio.androidsdk.goid.interfaces.appaction.AppActionCallback

/**
 * Callback tied to one listener and key; each transferData call handles that same key.
 */
internal class DeleteKeyCallback(
    private val listener: AppActionHandler,
    private val key: String,
) : AppActionCallback {

    override fun transferData(data: Any) {
        // An Activity continues the flow for the key; any other data is passed on as text.
        if (data is Activity) {
            // The Activity is handed over before processKey runs, so processing for this key
            // happens after onActivityReceived.
            AppActionHandler.onActivityReceived(listener, data)
            AppActionHandler.processKey(listener, key)
        } else {
            AppActionHandler.handleMessage(listener, data.toString())
        }
    }
}
