/*
 * Receives a raw push payload and routes it to a matching action.
 */
package com.soltario.mobile.arch.app.notification.command

interface NotificationPushManager {

    fun dispatch(payload: Map<String, Any?>)
}
