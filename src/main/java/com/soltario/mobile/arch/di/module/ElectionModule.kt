/*
 * Koin annotation module that scans the election feature package and provides ElectionServices
 * from the "gateway" Retrofit; being a @Factory, each injection gets a fresh proxy.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.election.repository.services.ElectionServices
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.election")
class ElectionModule {

    @Factory
    fun provideService(@Named("gateway") retrofit: Retrofit): ElectionServices {
        return retrofit.create(ElectionServices::class.java)
    }
}
