/*
 * Koin annotation module that picks up annotated classes under the services feature package and
 * provides AssociatedCredentialServices from the "gateway" Retrofit.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.services")
class AssociatedServicesModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): AssociatedCredentialServices {
        // As a @Single, this proxy is created on first request and then reused.
        return retrofit.create(AssociatedCredentialServices::class.java)
    }

}
