package com.soltario.mobile.arch.di.module

import com.fennevio.androidsdk.goid.GoIDFactory
import com.fennevio.androidsdk.goid.interfaces.GoIDManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltario.mobile.arch.app.analytics.AnalyticsManager
import com.soltario.mobile.arch.app.analytics.EventLogger
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

/**
 * The analytics singletons: FirebaseAnalytics and the EventLogger built on it.
 */
val koinCoreModule = org.koin.dsl.module {
    single<FirebaseAnalytics> {
        FirebaseAnalytics.getInstance(androidContext())
    }
    single<EventLogger> {
        AnalyticsManager(
            context = androidApplication(),
            firebaseAnalytics = get<FirebaseAnalytics>()
        )
    }
}

// Registers GoIDManager on its own, separately from the analytics singletons.
val koinExtraModule = org.koin.dsl.module {
    single<GoIDManager> {
        GoIDFactory.createGoIDManager(
            context = androidContext()
        )
    }
}
