/*
 * Routes each incoming push payload. It logs the payload as a breadcrumb, then asks the factory
 * for an action and calls prepare before execute on it. When no action is found, it logs the
 * payload and records a non-fatal exception instead.
 */
package com.soltario.mobile.arch.app.notification.command

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import org.koin.core.annotation.Singleton

@Singleton
class NotificationPushManagerImpl(
    private val pushActionFactory: NotificationPushActionFactory,
    private val crashAnalyticsManager: CrashAnalyticsManager
) : NotificationPushManager {

    override fun dispatch(payload: Map<String, Any?>) {
        val messages = mutableMapOf<String, Any?>()
        messages["message"] = "A notification was received"
        // The payload is added after the default message, so a payload key named message replaces
        // it.
        messages.putAll(payload)
        crashAnalyticsManager.logBreadcrumb(
            "PUSH_NOTIFICATION",
            messages
        )
        val action = pushActionFactory.create(payload)
        action?.run {
            prepare()
            // The action name is logged as the fixed text Logout, whatever action the factory
            // returned.
            crashAnalyticsManager.logBreadcrumb(
                "PUSH_NOTIFICATION",
                mapOf(
                    "message" to "An action was obtained to execute",
                    "action" to "Logout"
                )
            )
            execute(payload)
        } ?: run {
            val messagesNoti = mutableMapOf<String, Any?>()
            messagesNoti["message"] = "No action was achieved for the push"
            messagesNoti["payload"] = payload
            // The payload is stored whole under payload and also key by key. A payload key named
            // message or payload overwrites the entry written above.
            payload.forEach {
                messagesNoti[it.key] = it.value
            }
            crashAnalyticsManager.logBreadcrumb(
                "PUSH_NOTIFICATION",
                messagesNoti,
            )
            crashAnalyticsManager.recordException(
                Exception("No action was achieved for the push")
            )
        }
    }
}
