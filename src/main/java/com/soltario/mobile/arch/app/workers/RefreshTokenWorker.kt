package com.soltario.mobile.arch.app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationRefreshTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

/**
 * Dependencies come lazily from Koin, so they must be registered before the worker runs.
 */
class RefreshTokenWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    private val refreshTokenUseCase: AuthenticationRefreshTokenUseCase by inject(
        AuthenticationRefreshTokenUseCase::class.java
    )

    private val crashAnalytics: CrashAnalyticsManager by inject(CrashAnalyticsManager::class.java)
    private val sessionManager: SessionManager by inject(SessionManager::class.java)

    /**
     * Only logs a breadcrumb and reports success; the injected refresh use case and session
     * manager are not called here, so no token is actually refreshed and WorkManager never
     * retries.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        crashAnalytics.logBreadcrumb(
            message = TAG,
            data = mapOf("message" to "the process starts in the background")
        )

        return@withContext Result.success()
    }

    companion object {
        private const val TAG = "REFRESH_TOKEN_WORKER"
    }
}
