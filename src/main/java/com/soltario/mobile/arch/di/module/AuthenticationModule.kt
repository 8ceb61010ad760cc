package com.soltario.mobile.arch.di.module

/**
 * An empty Koin module, so loading it registers nothing.
 */
val authenticationModule = org.koin.dsl.module { }
