package com.soltario.mobile.arch.di.module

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

// Empty: GoIDManager's definition is app.auth.GoIDManagerDefinition, which needs the wallet SDK's
// GoIDFactory.
val koinExtraModule = org.koin.dsl.module { }
