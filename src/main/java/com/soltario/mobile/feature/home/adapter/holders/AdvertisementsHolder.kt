/*
 * Binds an advertisement row in the home list. It shows the news title and description and reports
 * taps through the shared action callback. Each tap sends the item paired with a HomeRowContent
 * tag, so one callback can tell a close-button tap from a tap anywhere else on the row.
 */
package com.soltario.mobile.feature.home.adapter.holders

import android.view.ViewGroup
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemNewsHomeBinding
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent

class AdvertisementsHolder(parent: ViewGroup) :
    Holder<HomeItems, Pair<HomeItems, HomeRowContent>, ItemNewsHomeBinding>(
        parent,
        ItemNewsHomeBinding::inflate,
    ) {

    override fun bind(item: HomeItems, action: (Pair<HomeItems, HomeRowContent>) -> Unit) {
        // Any other HomeItems subtype leaves the views and their listeners untouched.
        if (item is HomeItems.Advertisements) {
            binding.title.text = item.news.title
            binding.subTitle.text = item.news.description
            // The close button reports CloseButton, while the root listener below reports Body for
            // the same item.
            binding.btnViewClose.setDebouncedClickListener {
                action(item to HomeRowContent.CloseButton(item))
            }
            binding.root.setDebouncedClickListener {
                action(item to HomeRowContent.Body(item))
            }
        }
    }
}
