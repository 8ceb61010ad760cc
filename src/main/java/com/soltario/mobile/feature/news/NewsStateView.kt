package com.soltario.mobile.feature.news

/**
 * Every state the news screen renders; the fragment's when must handle each one.
 */
sealed class NewsStateView {
    object Loading : NewsStateView()

    data class LoadNews(
        val news: List<Any>,
    ) : NewsStateView()

    data class Error(
        val exception: Exception,
    ) : NewsStateView()

    object Empty : NewsStateView()
}
