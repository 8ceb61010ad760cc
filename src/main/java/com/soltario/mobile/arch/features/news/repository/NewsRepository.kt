/*
 * Builds news-loading flows that pair a local and a remote data source, handing each mechanism
 * lambdas to read stored news, call the network and parse the response through the local source.
 */
package com.soltario.mobile.arch.features.news.repository

import com.soltario.mobile.arch.features.news.mechanism.NewsHomeMechanism
import com.soltario.mobile.arch.features.news.mechanism.NewsMechanism
import com.soltario.mobile.arch.features.news.repository.local.NewsLocalDataSource
import com.soltario.mobile.arch.features.news.repository.remote.NewsRemoteDataSource
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance for each injection.
 */
@Factory
class NewsRepository(val newsRemoteDataSource: NewsRemoteDataSource, val newsLocalDataSource: NewsLocalDataSource) {
  /**
   * Uses the same three lambdas as the flagged overload, without any force-network input.
   */
  suspend fun news() =
    NewsHomeMechanism(
      queryDataBase = { newsLocalDataSource.getNews() },
      networkCall = { newsRemoteDataSource.news() },
      parseResponse = { newsLocalDataSource.parseResponse(it) },
    ).execute()

  /**
   * The forcedRemote flag is wrapped in a lambda, so the mechanism reads the caller's value
   * through forceNetwork.
   */
  suspend fun news(forcedRemote: Boolean) =
    NewsMechanism(
      forceNetwork = { forcedRemote },
      queryDataBase = { newsLocalDataSource.getNews() },
      networkCall = { newsRemoteDataSource.news() },
      parseResponse = { newsLocalDataSource.parseResponse(it) },
    ).execute()
}
