/*
 * Koin annotation module that scans the sons feature package and provides SonsServices from the
 * "gateway" Retrofit as a @Single, created once and reused.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.sons")
class SonsModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): SonsServices {
        return retrofit.create(SonsServices::class.java)
    }

}
