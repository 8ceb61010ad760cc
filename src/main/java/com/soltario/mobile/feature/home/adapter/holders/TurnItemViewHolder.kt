/*
 * Binds a home row for a turn, showing the procedure name, weekday, day of month and time from the
 * turn details, and wires a debounced row tap to the action callback.
 */
package com.soltario.mobile.feature.home.adapter.holders

import android.view.ViewGroup
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.capitalizeWords
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.HomeTurnItemHolderBinding
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent
import kotlin.Pair

class TurnItemViewHolder(parent: ViewGroup) : Holder<HomeItems, Pair<HomeItems, HomeRowContent>, HomeTurnItemHolderBinding>(
    parent = parent,
    factory = HomeTurnItemHolderBinding::inflate
) {

    override fun bind(item: HomeItems, action: (Pair<HomeItems, HomeRowContent>) -> Unit): Unit = with(binding) {
        // Any other item type returns at once, so no text or click listener is set.
        if (item !is HomeItems.Turns) return

        // A missing turnModel or details also returns before the listener is attached.
        val details = item.turnModel?.details ?: return

        tvTurnFor.text = details.procedure.name
        tvTurnMonth.text = details.date.dayOfWeek().asText.capitalizeWords()
        tvTurnMonthNumber.text = details.date.dayOfMonth.toString()
        // The localized suffix sits in single quotes so the formatter prints it literally; for
        // example, 09:30 becomes "09.30 " plus that text.
        titleBottom.text = details.time.toString("HH.mm '${root.context.getString(R.string.my_turns_turn_for_hours)}'")

        // Kind 5 is not 0, so HomeItemClickAction reports HomeRowContent.Body for this item.
        root.setDebouncedClickListener(
            onClickListener = HomeItemClickAction(
                action = action,
                item = item,
                kind = 5
            )
        )
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
