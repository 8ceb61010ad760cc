/*
 * Annotation-driven module whose only explicit definition builds the PreferenceManager singleton.
 */
package com.soltario.mobile.arch.di.module

import android.content.Context
import com.soltario.mobile.arch.app.commons.PreferenceManager
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * Provides PreferenceManager and contributes the annotated classes found in app.commons.
 */
@Module
@ComponentScan("com.soltario.mobile.arch.app.commons")
class PreferenceModule {

    /**
     * Context is resolved from the graph; one PreferenceManager is shared, including by the
     * SessionManager factory in the network module.
     */
    @Single
    fun providePreferenceManager(context: Context): PreferenceManager = PreferenceManager(context)
}
