/*
 * Handles a logout push by comparing the payload's token_id with the stored bearer token and
 * clearing the session only when they are equal and a DNI number is stored. Every branch logs a
 * breadcrumb. prepare does nothing, so all the work happens in execute.
 */
package com.soltario.mobile.arch.app.notification.command

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager

class LogoutPushAction(
    private val sessionManager: SessionManager,
    private val crashAnalyticsManager: CrashAnalyticsManager
) : PushAction {

    override fun prepare() {}

    override fun execute(payload: Map<String, Any?>) {
        if (sessionManager.hasDniNumber()) {
            val bearer = sessionManager.getBearer()
            val tokenResponse = bearer?.token
            val token = payload["token_id"]
            // This compares an Any? with a String? by equality. A token_id of another type never
            // matches. If both the bearer token and token_id are null, they count as equal and the
            // session is cleared.
            if (tokenResponse == token) {
                crashAnalyticsManager.logBreadcrumb(
                    "PUSH_NOTIFICATION",
                    mapOf("message" to "The user's session token matches")
                )
                sessionManager.clearSession()
            } else {
                crashAnalyticsManager.logBreadcrumb(
                    "PUSH_NOTIFICATION",
                    mapOf("message" to "The user's session token does not match")
                )
            }
        } else {
            crashAnalyticsManager.logBreadcrumb(
                "PUSH_NOTIFICATION",
                mapOf("message" to "The user's session token does not match")
            )
        }
    }
}
