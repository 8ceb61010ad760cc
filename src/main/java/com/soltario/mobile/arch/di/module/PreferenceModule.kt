package com.soltario.mobile.arch.di.module

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Has no provider methods; it only contributes the annotated classes found in app.commons.
 */
@Module
@ComponentScan("com.soltario.mobile.arch.app.commons")
class PreferenceModule
