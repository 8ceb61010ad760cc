package com.soltario.mobile.feature.news.ui.actions

import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.feature.news.NewsFragment
import com.soltario.mobile.feature.news.NewsModel

/**
 * Click on a news card: opens the item's detail screen from [fragment]. [action] is the kind of
 * click the fragment passes, kept as given.
 */
class NewsDetailAction(
    private val fragment: NewsFragment,
    private val action: Int
) : (News) -> Unit {
    override fun invoke(news: News) {
        fragment.onClickItem(fragment.requireView(), NewsModel(news))
    }
}
