package com.soltario.mobile.arch.di.module

/**
 * Both modules are empty, so loading them adds no definitions.
 */
val koinCoreModule = org.koin.dsl.module { }

val koinExtraModule = org.koin.dsl.module { }
