package com.soltario.mobile.arch.di.module

/**
 * An empty Koin module, so loading it registers nothing.
 */
val remoteConfigModule = org.koin.dsl.module { }
