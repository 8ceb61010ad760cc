/*
 * Binds the empty-turns placeholder row. Its only behavior is the action button, which forwards
 * the Turns item tagged as PrimaryButton to the list callback.
 */
package com.soltario.mobile.feature.home.adapter.holders

import android.view.ViewGroup
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemTurnsEmptyTurnBinding
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent

class TurnEmptyViewHolder(parent: ViewGroup) :
    Holder<HomeItems, Pair<HomeItems, HomeRowContent>, ItemTurnsEmptyTurnBinding>(
        parent,
        ItemTurnsEmptyTurnBinding::inflate,
    ) {

    override fun bind(item: HomeItems, action: (Pair<HomeItems, HomeRowContent>) -> Unit) {
        // Items that are not Turns leave the button without a new listener.
        if (item is HomeItems.Turns) {
            binding.btnAction.setDebouncedClickListener {
                // The row body itself is not made clickable here; only the button reports taps.
                action(item to HomeRowContent.PrimaryButton(item))
            }
        }
    }
}
