/*
 * Registers Koin definitions that build one shared PreferenceManager from the container's Context
 * and one shared ResourcesProvider from its Application, also reachable as
 * PreferenceModule.module.
 */
package org.koin.ksp.generated

import android.app.Application
import android.content.Context
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.di.module.PreferenceModule
import org.koin.core.module.Module
import org.koin.dsl.module

// --- Module Definition ---
public val com_soltario_mobile_arch_di_module_PreferenceModule: Module = module {
    // One PreferenceModule is created when this block runs, and the definitions below share it.
    val moduleInstance = PreferenceModule()
    single<PreferenceManager> { moduleInstance.providePreferenceManager(get<Context>()) }
    single<ResourcesProvider> { ResourcesProvider(get<Application>()) }
}

// --- Extension Properties ---
/**
 * Generated from [PreferenceModule].
 */
public val PreferenceModule.module: Module
    get() = com_soltario_mobile_arch_di_module_PreferenceModule
