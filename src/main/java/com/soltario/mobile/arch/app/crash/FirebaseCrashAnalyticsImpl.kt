/*
 * Koin singleton holding the SessionManager that CrashAnalyticsManagerImpl reads the current user
 * from.
 */
package com.soltario.mobile.arch.app.crash

import com.soltario.mobile.arch.app.session.SessionManager
import org.koin.core.annotation.Single

@Single
class FirebaseCrashAnalyticsImpl(
    val sessionManager: SessionManager
) : CrashAnalyticsExceptionTracker {
    companion object {}
}
