/*
 * Fetches news from the remote service, with BaseDataSource's getResult wrapping the call's raw
 * response.
 */
package com.soltario.mobile.arch.features.news.repository.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.news.repository.services.NewsService
import org.koin.core.annotation.Factory

@Factory
class NewsRemoteDataSource(private val service: NewsService) : BaseDataSource() {
    suspend fun news() =
        getResult { service.getNews() }
}
