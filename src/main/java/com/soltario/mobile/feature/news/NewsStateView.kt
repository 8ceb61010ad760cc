/*
 * Lists the four states the news screen renders. Because the class is sealed, a when over it needs
 * no else branch.
 */
package com.soltario.mobile.feature.news

import com.soltario.mobile.arch.features.news.domain.model.News

sealed class NewsStateView {
    object Loading : NewsStateView()

    data class LoadNews(
        val news: List<News>,
    ) : NewsStateView()

    data class Error(
        val exception: Exception,
    ) : NewsStateView()

    object Empty : NewsStateView()
}
