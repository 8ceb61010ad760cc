/*
 * Provides CredentialsService from the "gateway" Retrofit, so it uses that instance's base URL,
 * OkHttp client and converters.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.credential.services.CredentialsService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import retrofit2.Retrofit

/**
 * Scans the credential feature package, where the provided service lives too.
 */
@Module
@ComponentScan("com.soltario.mobile.arch.features.credential")
class CredentialsModule {

    @Factory
    fun provideService(@Named("gateway") retrofit: Retrofit): CredentialsService {
        // As a @Factory, every injection calls this again; Retrofit.create throws
        // IllegalArgumentException if the type is not an interface.
        return retrofit.create(CredentialsService::class.java)
    }
}
