/*
 * Returns news as a Resource list, loading them from the network when the caller forces it or when
 * the stored NewsObject is missing or invalid, and otherwise using the stored news. All four
 * steps, namely the force check, the database query, the network call and the parser, are supplied
 * by the caller as suspend lambdas.
 */
package com.soltario.mobile.arch.features.news.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.news.domain.model.NewsObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsMechanism<NewsService, News: Any>
    constructor (
        val forceNetwork: suspend () -> Boolean,
        val queryDataBase: suspend () -> NewsObject?,
        val networkCall: suspend()->NewsService,
        val parseResponse: suspend (NewsService) -> Resource<List<News>>
){
    private suspend fun getService(): Resource<List<News>> {
        val result: NewsService = networkCall()
        return parseResponse(result)
    }

    // Loads from the network when forced or when the stored news are missing or invalid.
    suspend fun execute(): Resource<List<News>> = withContext(Dispatchers.IO) {
       // The database is queried before forceNetwork is evaluated, so the query runs even when the
       // network is forced.
       val newsObject: NewsObject? =  queryDataBase()
       // forceNetwork true, a null object or isValid() false each lead to the network; only a
       // valid stored object reaches the else branch.
       if ( forceNetwork() || newsObject == null || !newsObject.isValid() ) {
           return@withContext getService()
       } else {
           return@withContext Resource.success(newsObject.news as List<News>)
       }
    }
}
