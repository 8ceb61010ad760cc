package com.soltario.mobile.arch

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.lifecycle.AppLifecycleListener
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

class SoltaRioApplication: Application() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolved lazily because Koin is started inside onCreate; touching it before startKoin would
     * fail.
     */
    val tokenProvidersLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<TokenProviders>()
    }

    /**
     * First read of this delegate triggers the Koin lookup, so it must follow startKoin.
     */
    val tokenProviders by tokenProvidersLazy

    val crashAnalyticsManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<CrashAnalyticsManager>()
    }

    /**
     * Null until a sync time is assigned.
     */
    var lastSyncTime: LocalDateTime? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.g(applicationContext)

        // Paper storage and Koin are set up before the onboarding SDK, which reads its endpoints
        // and keys through tokenProviders from Koin.
        Paper.init(applicationContext)
        GlobalContext.startKoin {
            androidContext(this@SoltaRioApplication)
        }
        // The same header map (apikey, url, sdk) is built separately for the SDK and its trace
        // logger; keep both in step.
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
        ProcessLifecycleOwner.get().lifecycle.addObserver(
                AppLifecycleListener(
                        { },
                        { }
                )
        )

    }


}
