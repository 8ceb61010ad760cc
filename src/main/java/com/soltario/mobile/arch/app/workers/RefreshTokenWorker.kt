/*
 * WorkManager job that refreshes the session token in the background on the IO dispatcher. Its use
 * case, crash reporter and session manager are resolved lazily from Koin. doWork logs a
 * breadcrumb, checks for a refreshable session, then maps the refresh outcome to a WorkManager
 * result.
 */
package com.soltario.mobile.arch.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationRefreshTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class RefreshTokenWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * The inject delegates look these objects up only on first access inside doWork, not when
     * WorkManager builds the worker.
     */
    private val refreshTokenUseCase: AuthenticationRefreshTokenUseCase by inject(
        AuthenticationRefreshTokenUseCase::class.java
    )

    private val crashAnalytics: CrashAnalyticsManager by inject(CrashAnalyticsManager::class.java)
    private val sessionManager: SessionManager by inject(SessionManager::class.java)

    /**
     * Refreshes the stored session through the repository, forcing a new token. Without a stored
     * refresh token there is nothing to do; a failed refresh is retried by WorkManager.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        crashAnalytics.logBreadcrumb(
            message = TAG,
            data = mapOf("message" to "the process starts in the background")
        )
        // Reporting success rather than failure here ends the work without marking it failed.
        if (!sessionManager.hasSessionToRefresh()) return@withContext Result.success()

        return@withContext when (refreshTokenUseCase.refreshToken()) {
            is Resource.Success -> Result.success()
            is Resource.Error -> Result.retry()
        }
    }

    companion object {
        private const val TAG = "REFRESH_TOKEN_WORKER"
    }
}
