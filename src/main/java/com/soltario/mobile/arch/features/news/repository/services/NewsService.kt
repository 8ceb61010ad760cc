/*
 * Retrofit endpoint that reads the news list, returning the raw HTTP response with its status.
 */
package com.soltario.mobile.arch.features.news.repository.services

import com.soltario.mobile.arch.features.news.domain.model.NewsResponse
import retrofit2.Response
import retrofit2.http.GET

interface NewsService {

    @GET("backend-soltario/api/novedades")
    suspend fun getNews(): Response<NewsResponse>

}
