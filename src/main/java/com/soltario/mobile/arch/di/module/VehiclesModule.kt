/*
 * Koin annotation module that scans the vehicles feature package and supplies VehiclesService from
 * the "gateway" Retrofit; as a @Factory, each injection creates a new proxy.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.vehicles.repository.services.VehiclesService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.vehicles")
class VehiclesModule {

    @Factory
    fun provideService(@Named("gateway") retrofit: Retrofit): VehiclesService {
        return retrofit.create(VehiclesService::class.java)
    }
}
