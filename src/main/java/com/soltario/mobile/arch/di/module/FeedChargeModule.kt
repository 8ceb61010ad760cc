/*
 * Koin annotation module that scans the charges feature package and exposes ChargesServices, built
 * from the "gateway" Retrofit as a @Single created on first request and reused.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.charges.repository.services.ChargesServices
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.charges")
class FeedChargeModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): ChargesServices {
        return retrofit.create(ChargesServices::class.java)
    }

}
