/*
 * Shows the home rows, picking a holder from each item's type and state, and binds every row to
 * the shared click handler. Its items list is also changed from outside: the click handler removes
 * a dismissed advertisement directly and then calls notifyItemRemoved and dataSetChangeCallback.
 * Rows here can therefore change without setItems being called.
 */
package com.soltario.mobile.feature.home.adapter

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.feature.home.HomeClickHandler
import com.soltario.mobile.feature.home.adapter.holders.AdvertisementsHolder
import com.soltario.mobile.feature.home.adapter.holders.CredentialsUpToDateHolder
import com.soltario.mobile.feature.home.adapter.holders.CredentialsWarningHolder
import com.soltario.mobile.feature.home.adapter.holders.TurnEmptyViewHolder
import com.soltario.mobile.feature.home.adapter.holders.TurnItemViewHolder
import com.soltario.mobile.feature.home.adapter.holders.WhereIVoteViewHolder

class InformationMultipleAdapter(
    context: Context,
    private val listener: HomeClickHandler,
) : CollectionAdapter<HomeItems, Pair<HomeItems, HomeRowContent>, Holder<HomeItems, Pair<HomeItems, HomeRowContent>, *>>(context) {

    override fun getItemCount(): Int = items.size

    /**
     * Turns splits on whether a turn is loaded: with a model it gets the turn row (0), and without
     * one the empty-turn row (1).
     */
    override fun getItemViewType(position: Int): Int = when (val it = items[position]) {
        is HomeItems.Turns -> if (it.turnModel != null) 0 else 1
        is HomeItems.VotingInfo -> 2
        is HomeItems.Advertisements -> 3
        is HomeItems.CredentialsStatus -> {
            // A null credentialInfo and a null value inside it both choose 4, the up-to-date
            // holder; only a present value chooses the warning holder.
            if (it.credentialInfo?.value == null) 4 else 5
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): Holder<HomeItems, Pair<HomeItems, HomeRowContent>, *> {
        return when (viewType) {
            0 -> TurnItemViewHolder(parent)
            1 -> TurnEmptyViewHolder(parent)
            2 -> WhereIVoteViewHolder(parent)
            3 -> AdvertisementsHolder(parent)
            4 -> CredentialsUpToDateHolder(parent)
            5 -> CredentialsWarningHolder(parent)
            else -> throw IllegalArgumentException("No such view type $viewType")
        }
    }

    override fun bindItem(data: HomeItems, holder: Holder<HomeItems, Pair<HomeItems, HomeRowContent>, *>, position: Int) {
        holder.bind(items[position], listener)
    }

    /**
     * Replaces the rows with the home items of the list.
     */
    fun updateData(data: List<*>) = setItems(data.filterIsInstance<HomeItems>())

}
