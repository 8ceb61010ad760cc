/*
 * Shows the home banners in a list, choosing one holder class per BannerItems subclass and binding
 * every row to the click handler given at construction. The view type computed here is what links
 * getItemViewType to createHolder; the viewType field stored in each banner is never read.
 */
package com.soltario.mobile.feature.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.feature.home.HomeClickHandler
import com.soltario.mobile.feature.home.adapter.holders.banners.BannerAssociatedServiceHolder
import com.soltario.mobile.feature.home.adapter.holders.banners.BannerCalendarHolder
import com.soltario.mobile.feature.home.adapter.holders.banners.BannerCompleteProfileHolder
import com.soltario.mobile.feature.home.adapter.holders.banners.BannerRedeemVoucherHolder

class BannerAdapter(
    context: Context,
    private val action: HomeClickHandler,
) : CollectionAdapter<BannerItems, Pair<BannerItems, BannerRowContent?>,
        Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, *>>(context) {

    override fun getItemCount(): Int = items.size

    /**
     * These view types belong to this adapter alone: Calendar maps to 0 here, and createHolder
     * builds the calendar holder for 0, so both tables must change together.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BannerItems.AssociateServices -> 2
        is BannerItems.Calendar -> 0
        is BannerItems.CompleteProfile -> 1
        is BannerItems.RedeemVoucher -> 3
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int,
    ): Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, *> {
        return when (viewType) {
            0 -> BannerCalendarHolder(parent)
            1 -> BannerCompleteProfileHolder(parent)
            2 -> BannerAssociatedServiceHolder(parent)
            3 -> BannerRedeemVoucherHolder(parent)
            else -> {
                // Reached only if getItemViewType returns a number that is missing from the table
                // above.
                throw IllegalArgumentException("No such view type $viewType")
            }
        }
    }

    override fun bindItem(
        data: BannerItems,
        holder: Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, *>,
        position: Int,
    ) {
        holder.bind(data, action)
    }

}
