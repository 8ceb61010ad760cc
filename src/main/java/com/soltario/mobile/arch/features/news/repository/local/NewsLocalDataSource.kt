/*
 * Caches the news list in the Paper key-value store under the "news" key and reads it back.
 * parseResponse turns a remote result into a news list, and on success it first writes that list
 * with the current local timestamp to the cache. getNews returns whatever was last written there.
 */
package com.soltario.mobile.arch.features.news.repository.local

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.arch.features.news.domain.model.NewsObject
import com.soltario.mobile.arch.features.news.domain.model.NewsResponse
import io.paperdb.Paper
import org.joda.time.LocalDateTime
import org.koin.core.annotation.Factory

@Factory
class NewsLocalDataSource : BaseDataSource() {

    suspend fun getNews() = Paper.book().read<NewsObject>("news")

    suspend fun parseResponse(resource: Resource<*>): Resource<List<News>> {
        return when (resource) {
            is Resource.Success -> {
                // The timestamp is stored as the string form of Joda's LocalDateTime, taken at
                // write time, so it reflects when the cache was refreshed.
                Paper.book().write("news",
                    NewsObject((resource.data as NewsResponse).data, LocalDateTime().toString()))
                // The returned code is fixed at 200 whatever code the incoming success carried.
                Resource.Success(
                    data = (resource.data as NewsResponse).data,
                    httpCode = 200)
            }
            is Resource.Error ->
                Resource.error<Nothing>(httpCode = resource.httpCode,
                    exception = resource.exception)
        }
    }

}
