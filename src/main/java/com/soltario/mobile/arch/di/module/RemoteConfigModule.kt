/*
 * Sets up Firebase Remote Config in Koin: the first resolution configures the shared instance,
 * loads defaults and starts a fetch.
 */
package com.soltario.mobile.arch.di.module

import ar.gob.selrorel.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.velnofen.mobile.app.arch.app.remoteconfig.RemoteConfigManager

/**
 * Remote config: the shared FirebaseRemoteConfig with its settings and defaults, and the
 * RemoteConfigManager.
 */
val remoteConfigModule = org.koin.dsl.module {
    single<FirebaseRemoteConfig> {
        val firebaseRemoteConfig = Firebase.remoteConfig

        firebaseRemoteConfig.let {

            it.setConfigSettingsAsync(
                com.google.firebase.remoteconfig.remoteConfigSettings {
                }
            )

            it.setDefaultsAsync(R.xml.remote_config_defaults)

            with(it) {
                // fetchAndActivate runs asynchronously and its Task is not awaited, so readers see
                // the XML defaults or earlier activated values until it completes.
                fetchAndActivate()
            }

        }
        firebaseRemoteConfig
    }
    single<RemoteConfigManager> {
        // Resolving the config first makes sure the setup above has run before RemoteConfigManager
        // is built.
        get<FirebaseRemoteConfig>()
        RemoteConfigManager()
    }
}
