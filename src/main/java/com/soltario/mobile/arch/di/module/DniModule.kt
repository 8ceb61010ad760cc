/*
 * Koin annotation module that picks up annotated classes under the dni feature package and
 * supplies DniServices from the "gateway" Retrofit, building a new proxy per injection.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.dni.repository.services.DniServices
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.dni")
class DniModule {

    @Factory
    fun provideService(@Named("gateway") retrofit: Retrofit): DniServices {
        return retrofit.create(DniServices::class.java)
    }
}
