/*
 * Connects the local and remote splash data sources to SplashMechanism. Koin's @Factory builds a
 * new repository for each injection.
 */
package com.soltario.mobile.arch.features.splash.repository

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.splash.mechanism.SplashMechanism
import com.soltario.mobile.arch.features.splash.repository.local.SplashLocalDataSource
import com.soltario.mobile.arch.features.splash.repository.remote.SplashRemoteDataSource
import org.koin.core.annotation.Factory

/**
 * This class starts the SplashMechanism's process.
 */
@Factory
class SplashRepository(
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val splashRemoteDataSource: SplashRemoteDataSource,
    private val splashLocalDataSource: SplashLocalDataSource
) {

    /**
     * Each call creates a fresh mechanism around lambdas that delegate to the two data sources,
     * and returns its cold flow. No database or network work starts until that flow is collected.
     */
    fun splashes() =
        SplashMechanism(
            crashAnalyticsManager = crashAnalyticsManager,
            queryDataBase = { splashLocalDataSource.getSplashes() },
            networkCall = { splashRemoteDataSource.getSplashes() },
            saveSplash = { splashResponse -> splashLocalDataSource.saveSplash(splashResponse) }
        ).execute()
}
