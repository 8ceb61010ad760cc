/*
 * Starts the application process. onCreate first sets up Firebase and Paper storage, then loads
 * the app's Koin modules into the global container, then configures the onboarding SDK and its
 * trace logger, and finally attaches a process-wide lifecycle observer. The token and
 * crash-analytics services are resolved lazily from the Koin scope, so they can only be read once
 * startKoin has run. onCreate reads tokenProviders straight after that, which resolves it for the
 * first time, so the steps must stay in this order.
 */
package com.soltario.mobile.arch

import ar.gob.selrorel.helpers.AppApplication
import app.callbacks.LifecycleActionHandler
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.di.api.apiModule
import com.soltario.mobile.arch.di.module.AssociatedServicesModule
import com.soltario.mobile.arch.di.module.authenticationModule
import com.soltario.mobile.arch.di.module.CredentialDownloadModule
import com.soltario.mobile.arch.di.module.CredentialsModule
import com.soltario.mobile.arch.di.module.DniModule
import com.soltario.mobile.arch.di.module.ElectionModule
import com.soltario.mobile.arch.di.module.FeedChargeModule
import com.soltario.mobile.arch.di.module.HolidayCalendarModule
import com.soltario.mobile.arch.di.module.koinCoreModule
import com.soltario.mobile.arch.di.module.koinExtraModule
import com.soltario.mobile.arch.di.module.NewsModule
import com.soltario.mobile.arch.di.module.PreferenceModule
import com.soltario.mobile.arch.di.module.remoteConfigModule
import com.soltario.mobile.arch.di.module.SonsModule
import com.soltario.mobile.arch.di.module.SplashModule
import com.soltario.mobile.arch.di.module.TurnsModule
import com.soltario.mobile.arch.di.module.VehiclesModule
import com.soltario.mobile.arch.di.module.VoucherModule
import com.soltario.mobile.arch.lifecycle.AppLifecycleListener
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.ksp.generated.defaultModule
import org.koin.ksp.generated.module

@OptIn(KoinInternalApi::class)
class SoltaRioApplication: AppApplication() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolved once, under a lock, on first access; this requires Koin to have been started in
     * onCreate.
     */
    val tokenProvidersLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TokenProviders>()
    }

    /**
     * Delegates to the lazy above, so the first read triggers resolution. tokenProvidersLazy stays
     * public, so callers can check isInitialized without forcing resolution.
     */
    val tokenProviders by tokenProvidersLazy

    /**
     * No delegate wraps this one, so callers read crashAnalyticsManagerLazy.value, which resolves
     * it on first use.
     */
    val crashAnalyticsManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<CrashAnalyticsManager>()
    }

    /**
     * Starts null, and nothing in this class assigns it.
     */
    var lastSyncTime: LocalDateTime? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(applicationContext)

        Paper.init(applicationContext)
        // Registers every listed module in the global context and logs only errors. Entries
        // written as SomeModule().module come from generated Koin annotation code, as does
        // defaultModule.
        GlobalContext.startKoin {
            androidLogger(level = Level.ERROR)
            androidContext(this@SoltaRioApplication)
            modules(
                apiModule,
                authenticationModule,
                remoteConfigModule,
                SplashModule().module,
                SonsModule().module,
                TurnsModule().module,
                DniModule().module,
                NewsModule().module,
                CredentialsModule().module,
                CredentialDownloadModule().module,
                VehiclesModule().module,
                PreferenceModule().module,
                AssociatedServicesModule().module,
                ElectionModule().module,
                FeedChargeModule().module,
                HolidayCalendarModule().module,
                VoucherModule().module,
                koinCoreModule,
                defaultModule,
                koinExtraModule,
            )
        }
        // This call and the trace logger setup below both pass the same gateway URL and a map of
        // API key, server URL and an sdk flag. Only this call also passes the onboarding PIN and a
        // null last argument.
        VUOnboardingSDK.initialize(
                tokenProviders.serverGatewayUrl(),
                "",
                hashMapOf("apikey" to tokenProviders.clientSecretTwo(),
                        "url" to tokenProviders.serverUrl(),
                        "sdk" to "true"),
                tokenProviders.onBoardingPin(),
                null
        )
        VUOnboardingSDK.initializeTraceLogger(
                tokenProviders.serverGatewayUrl(),
                "",
                hashMapOf("apikey" to tokenProviders.clientSecretTwo(),
                        "url" to tokenProviders.serverUrl(),
                        "sdk" to "true"))
        // Observes the whole process lifecycle; the two handlers differ only in the integer passed
        // with the application, 0 or 1.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
                AppLifecycleListener(
                        LifecycleActionHandler(this, 0),
                        LifecycleActionHandler(this, 1)
                )
        )

    }


}
