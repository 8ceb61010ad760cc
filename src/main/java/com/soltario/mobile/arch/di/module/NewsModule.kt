/*
 * Koin annotation module that scans the news feature package and exposes NewsService from the
 * "gateway" Retrofit as a single shared proxy.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.features.news.repository.services.NewsService
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import retrofit2.Retrofit

@Module
@ComponentScan("com.soltario.mobile.arch.features.news")
class NewsModule {

    @Single
    fun service(@Named("gateway") retrofit: Retrofit): NewsService {
        return retrofit.create(NewsService::class.java)
    }
}
