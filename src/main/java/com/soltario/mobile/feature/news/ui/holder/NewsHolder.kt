package com.soltario.mobile.feature.news.ui.holder

import android.view.ViewGroup
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.arch.features.news.domain.model.News
import com.soltario.mobile.databinding.NewsCardViewItemBinding

/**
 * News Holder view.
 *
 * @param parent: represents a parent view.
 */
class NewsHolder(
    parent: ViewGroup
) : Holder<News, News, NewsCardViewItemBinding>(
    parent,
    NewsCardInflater
) {
    /** Creates the holder view content.*/
    override fun bind(
        item: News,
        action: (News) -> Unit
    ) = binding.run {
        // The title fills the title view and the description fills the subtitle view.
        tvNewsTitle.text = item.title
        tvNewsSubtitle.text = item.description
        // The whole card is the click target and passes the item bound here to action.
        root.setDebouncedClickListener { action(item) }
    }

    /** @suppress */
    companion object {
        /** The default view type linked to the holder layout.*/
        const val viewType = 0
    }
}
