/*
 * Koin annotation module with no @ComponentScan, providing CredentialDownloadServices from the
 * "gateway" Retrofit as a @Factory, so each injection gets a new proxy.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.download.services.CredentialDownloadServices
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import retrofit2.Retrofit

@Module
class CredentialDownloadModule {

    @Factory
    fun provideCredentialDownloadServices(@Named("gateway") retrofit: Retrofit): CredentialDownloadServices {
        return retrofit.create(CredentialDownloadServices::class.java)
    }
}
