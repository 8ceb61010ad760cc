/*
 * Wires the redeem-voucher banner card so that, for a RedeemVoucher item, a tap hands the callback
 * that item, paired with a null row content.
 */
package com.soltario.mobile.feature.home.adapter.holders.banners

import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemHomeBannerRedeemVoucherBinding
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.feature.home.adapter.BannerRowContent

class BannerRedeemVoucherHolder(parent: ViewGroup) :
    Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, ItemHomeBannerRedeemVoucherBinding>(
        parent,
        ItemHomeBannerRedeemVoucherBinding::inflate
    ) {

    override fun bind(item: BannerItems, action: (Pair<BannerItems, BannerRowContent?>) -> Unit) {
        // Other BannerItems cases return early, so the card gets no new click listener for them.
        if (item !is BannerItems.RedeemVoucher) return
        binding.card.setOnClickListener { action(item to null) }
    }
}
