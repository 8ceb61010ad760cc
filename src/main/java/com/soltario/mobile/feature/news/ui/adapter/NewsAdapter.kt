package com.soltario.mobile.feature.news.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.feature.news.ui.actions.NewsDetailAction
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.feature.news.ui.holder.NewsHolder

/**
 * An adapter implementation for news stories data.
 *
 * @param context: represents a valid source context.
 * @param detailsAction: represent the action event with ['News'] item.
 */
class NewsAdapter(
    context: Context,
    private val detailsAction: NewsDetailAction
) : CollectionAdapter<News, News, Holder<News, News, out ViewBinding>>(context) {
    /**
     * detailsAction is the holder's (News) -> Unit click callback. viewType is not used when
     * binding.
     */
    override fun bindItem(
        item: News,
        holder: Holder<News, News, out ViewBinding>,
        viewType: Int
    ) = holder.bind(item, detailsAction)

    /**
     * Both branches build a NewsHolder, so every view type gets the same card layout.
     */
    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder<News, News, out ViewBinding> = when (viewType) {
        NewsHolder.viewType ->
            NewsHolder(parent)
        else -> NewsHolder(parent)
    }
}
