/*
 * Fills the holiday calendar banner from a BannerItems.Calendar item. The date is reformatted for
 * display and the name is rendered from HTML. A card tap reports the item, paired with a null row
 * content.
 */
package com.soltario.mobile.feature.home.adapter.holders.banners

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemHomeBannerCalendarBinding
import com.soltario.mobile.feature.home.adapter.BannerItems
import com.soltario.mobile.feature.home.adapter.BannerRowContent

class BannerCalendarHolder(parent: ViewGroup) :
    Holder<BannerItems, Pair<BannerItems, BannerRowContent?>, ItemHomeBannerCalendarBinding>(
        parent,
        ItemHomeBannerCalendarBinding::inflate
    ) {

    override fun bind(item: BannerItems, action: (Pair<BannerItems, BannerRowContent?>) -> Unit) {
        // A non-Calendar item ends the bind with no text set and no click wired.
        val calendarItem = item as? BannerItems.Calendar ?: return
        // Converts the date from the dd/MM/yyyy pattern to the day, the literal word de, and the
        // month name. A null date skips this update.
        calendarItem.holidayCalendar.date?.let {
            binding.holidayDate.text =
                DateFormatter.convertDateFormat(it, "dd/MM/yyyy", "dd 'de' MMMM")
        }
        calendarItem.holidayCalendar.name?.let {
            binding.holidayName.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        binding.card.setOnClickListener { action(item to null) }
    }
}
