/*
 * Picks the push action for a payload from a fixed list that holds one LogoutPushAction.
 */
package com.soltario.mobile.arch.app.notification.command

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import org.koin.core.annotation.Factory

@Factory
class NotificationPushActionFactoryImpl(
    sessionManager: SessionManager,
    crashAnalyticsManager: CrashAnalyticsManager
) : NotificationPushActionFactory {

    private val actions: List<PushAction> = listOf(
        LogoutPushAction(sessionManager, crashAnalyticsManager)
    )

    override fun create(payload: Map<String, Any?>): PushAction? {
        // The predicate never looks at the element. An action value of exactly "Logout" returns
        // the first entry, and any other value, including null, returns null.
        return actions.find { "Logout" == payload["action"] }
    }
}
