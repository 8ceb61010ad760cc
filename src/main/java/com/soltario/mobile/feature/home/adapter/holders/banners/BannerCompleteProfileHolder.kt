/*
 * Wires the complete-profile banner card so that a tap hands the callback the bound item, paired
 * with a null row content.
 */
package com.soltario.mobile.feature.home.adapter.holders.banners

import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemHomeBannerCompleteProfileBinding
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.feature.home.adapter.BannerRowContent

class BannerCompleteProfileHolder(parent: ViewGroup) :
    Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, ItemHomeBannerCompleteProfileBinding>(
        parent,
        ItemHomeBannerCompleteProfileBinding::inflate
    ) {

    override fun bind(item: BannerItems, action: (Pair<BannerItems, BannerRowContent?>) -> Unit) {
        // No BannerItems case check is made here, so whatever item is bound gets reported on tap.
        binding.card.setOnClickListener { action(item to null) }
    }
}
