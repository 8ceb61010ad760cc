/*
 * Koin annotation module that scans the turns feature package and provides TurnsService from the
 * "gateway" Retrofit as a @Single, so all injections share one proxy.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.turns.repository.services.TurnsService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.turns")
class TurnsModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): TurnsService {
        return retrofit.create(TurnsService::class.java)
    }
}
