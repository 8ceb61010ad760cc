/*
 * Returns news as a Resource list, taking them from a stored NewsObject when it is present and
 * valid and otherwise from the network. The caller supplies the database query, the network call
 * and the parser as suspend lambdas. Stored news are always wrapped in Resource.success, while on
 * the network path success or failure is decided by parseResponse.
 */
package com.soltario.mobile.arch.features.news.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.news.domain.model.NewsObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsHomeMechanism<NewsService, News: Any>(
    val queryDataBase: suspend () -> NewsObject?,
    val networkCall: suspend () -> NewsService,
    val parseResponse: suspend (NewsService) -> Resource<List<News>>
) {
    /**
     * Runs networkCall, then passes its raw result to parseResponse.
     */
    private suspend fun getService(): Resource<List<News>> {
        val result: NewsService = networkCall()
        return parseResponse(result)
    }

    // Uses the stored news while they are valid, otherwise loads them from the network.
    suspend fun execute(): Resource<List<News>> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher; a null result or isValid() false sends control to getService.
        val newsObject = queryDataBase()
        if (newsObject != null && newsObject.isValid()) {
            return@withContext Resource.success(newsObject.news as List<News>)
        } else {
            return@withContext getService()
        }
    }
}
