/*
 * Wires the associated-services banner card so that a tap hands the callback the bound item,
 * paired with a null row content.
 */
package com.soltario.mobile.feature.home.adapter.holders.banners

import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemHomeBannerAssociatedServicesBinding
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.feature.home.adapter.BannerRowContent

class BannerAssociatedServiceHolder(parent: ViewGroup) :
    Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, ItemHomeBannerAssociatedServicesBinding>(
        parent,
        ItemHomeBannerAssociatedServicesBinding::inflate
    ) {

    override fun bind(item: BannerItems, action: (Pair<BannerItems, BannerRowContent?>) -> Unit) {
        // Any other BannerItems case returns here, so no text is set and no click is wired for it.
        if (item !is BannerItems.AssociateServices) return
        binding.card.setOnClickListener { action(item to null) }
    }
}
