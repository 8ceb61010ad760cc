/*
 * Binds a voting-info home row whose title and subtitle switch between the provisional-selection
 * and where-do-I-vote texts by the item's type, and sends a debounced row tap to the action
 * callback.
 */
package com.soltario.mobile.feature.home.adapter.holders

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemWhereIVoteBinding
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent
import android.view.ViewGroup
import java.util.Calendar
import kotlin.Pair

class WhereIVoteViewHolder(parent: ViewGroup) : Holder<HomeItems, Pair<HomeItems, HomeRowContent>, ItemWhereIVoteBinding>(
    parent = parent,
    factory = ItemWhereIVoteBinding::inflate
) {

    override fun bind(item: HomeItems, action: (Pair<HomeItems, HomeRowContent>) -> Unit): Unit = with(binding) {
        if (item !is HomeItems.VotingInfo) return

        // The check ignores case, so "P" or "p" picks the provisional texts; a null type yields
        // null, which never equals "p", so it falls to where-do-I-vote.
        title.text = if (item.votingInfo.type?.lowercase().equals("p")) {
            // The year argument comes from the device calendar at bind time, not from the item.
            root.context.getString(R.string.home_provisional_selection_title, Calendar.getInstance().get(Calendar.YEAR))
        } else {
            root.context.getString(R.string.home_where_do_i_vote_title)
        }

        // Repeats the title's type check so the title and subtitle always come from the same pair.
        subTitle.text = root.context.getString(
            if (item.votingInfo.type?.lowercase().equals("p")) R.string.home_provisional_selection_description
            else R.string.home_where_do_i_vote_description
        )


        // Kind 6 is not 0, so the tap reports HomeRowContent.Body.
        root.setDebouncedClickListener(
            onClickListener = HomeItemClickAction(
                action = action,
                item = item,
                kind = 6
            )
        )
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
