/*
 * Koin annotation module that scans the splash feature package and exposes SplashService from the
 * "gateway" Retrofit as one proxy, created on first request and shared.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.splash.repository.services.SplashService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.splash")
class SplashModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): SplashService {
        return retrofit.create(SplashService::class.java)
    }
}
