/*
 * Maps a push payload to its action, or null if none applies.
 */
package com.soltario.mobile.arch.app.notification.command

interface NotificationPushActionFactory {

    fun create(payload: Map<String, Any?>): PushAction?
}
