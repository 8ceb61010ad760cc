/*
 * Produces the splash entries as a cold flow that emits one Resource per collection. It reads the
 * cache first, and only when that entry is missing or not valid does it call the network. A remote
 * success is passed to saveSplash, and whatever that returns is what collectors receive. A remote
 * error falls back to any cached entry, even one that is not valid, and yields an error only when
 * nothing was cached. Each decision point logs a breadcrumb tagged SPLASH.
 */
package com.soltario.mobile.arch.features.splash.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.splash.domain.model.SplashObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Provides the splash entries, preferring valid cached data and falling back
 * to the remote source, and to any cached data when the remote call fails.
 */
internal class SplashMechanism<SplashResponse, Splash>(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val queryDataBase: suspend () -> SplashObject?,
    private val networkCall: suspend () -> Resource<SplashResponse>,
    private val saveSplash: suspend (response: SplashResponse) -> Resource<List<Splash>>
) {

    /**
     * Nothing runs until the flow is collected, and every collection queries the database again
     * and may call the network again. The cached object read at the start is reused by the error
     * fallback, so the cache is read only once per run.
     */
    fun execute(): Flow<Resource<List<Splash>>> = flow<Resource<List<Splash>>> {

        // Check if information is already cached.
        val cachedSplashObject: SplashObject? = queryDataBase()

        // Valid cached data is returned without a network call.
        if (cachedSplashObject?.isValid() == true) {
            crashAnalyticsManager.logBreadcrumb(
                message = "SPLASH",
                data = mapOf(
                    Pair("message", "Return local data")
                )
            )
            emit(Resource.success(cachedSplashObject.splashes as List<Splash>))

        } else {
            // Get information from the remote source
            when (val remoteResource = networkCall()) {
                is Resource.Success -> {
                    crashAnalyticsManager.logBreadcrumb(
                        message = "SPLASH",
                        data = mapOf(
                            Pair("message", "The splash service query was successful")
                        )
                    )
                    // The emitted value is the result of saveSplash rather than the raw remote
                    // data, so a failure while saving reaches collectors through saveResource.
                    val saveResource = saveSplash(remoteResource.data)
                    emit(saveResource)
                }

                is Resource.Error -> {
                    // The breadcrumb records the remote httpCode and the exception message, so the
                    // failure can be traced even when cached data hides it from the caller.
                    crashAnalyticsManager.logBreadcrumb(
                        message = "SPLASH",
                        data = mapOf(
                            Pair("message", "The download from the splash server failed"),
                            Pair("httpCode", remoteResource.httpCode),
                            Pair("httpMessage", remoteResource.exception.message)
                        )
                    )
                    // A present but not valid entry still counts as a fallback here. For example,
                    // if the cache is not valid and the network fails, the old splashes are
                    // emitted as a success, and only a null cache produces an error.
                    if (cachedSplashObject == null) {
                        crashAnalyticsManager.logBreadcrumb(
                            message = "SPLASH",
                            data = mapOf(
                                Pair("message", "No cached data")
                            )
                        )
                        // The error passes on the remote httpCode and exception unchanged.
                        emit(
                            Resource.error(
                                httpCode = remoteResource.httpCode,
                                exception = remoteResource.exception
                            )
                        )
                    } else {
                        crashAnalyticsManager.logBreadcrumb(
                            message = "SPLASH",
                            data = mapOf(
                                Pair("message", "Cached information is returned"),
                            )
                        )
                        //show the previous information
                        emit(Resource.success(cachedSplashObject.splashes as List<Splash>))
                    }
                }
            }
        }
    }
}
