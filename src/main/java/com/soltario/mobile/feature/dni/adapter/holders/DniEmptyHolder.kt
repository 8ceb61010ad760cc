/*
 * Binds an empty placeholder row. The heading text is chosen from the item's count, and the card
 * button reports an Update action for that same item.
 */
package com.soltario.mobile.feature.dni.adapter.holders

import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemDniDigitalEmptyBinding
import com.soltario.mobile.feature.dni.adapter.DniItems
import com.soltario.mobile.feature.dni.adapter.DniRowContent

class DniEmptyHolder(
    private val parent: ViewGroup
) : Holder<DniItems, Pair<DniItems, DniRowContent>,
        ItemDniDigitalEmptyBinding>(
    parent,
    ItemDniDigitalEmptyBinding::inflate
) {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: DniItems, action: (Pair<DniItems, DniRowContent>) -> Unit) {
        // Items that are not Empty leave the row unchanged.
        if (item !is DniItems.Empty) return
        // A count of 5 or more selects the not-downloaded text; 4 or less, including 0 and
        // negatives, selects the not-available text.
        binding.card.topText = (
            if (item.count >= 5) parent.context.getString(R.string.lb_smart_dni_not_download)
            else parent.context.getString(R.string.lb_smart_dni_not_available)
        )
        binding.card.setOnClickButton { action(Pair(item, DniRowContent.Update)) }
    }
}
