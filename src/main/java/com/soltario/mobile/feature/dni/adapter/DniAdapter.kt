/*
 * Shows a list of DniItems in which each entry is either a document row or an empty placeholder
 * row. getItemViewType maps the item's subtype to a number, createHolder turns that number into
 * the matching holder, and bindItem gives the holder the item and the shared click callback.
 */
package com.soltario.mobile.feature.dni.adapter

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.feature.dni.adapter.holders.DniEmptyHolder
import com.soltario.mobile.feature.dni.adapter.holders.DniHolder

class DniAdapter(
    context: Context,
    val action: (Pair<DniItems, DniRowContent>) -> Unit
) : CollectionAdapter<
        DniItems,
        Pair<DniItems, DniRowContent>,
        Holder<DniItems, Pair<DniItems, DniRowContent>, *>>(
    context
) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder<DniItems, Pair<DniItems, DniRowContent>, *> {
        // View type 0 (DniHolder.VIEW_TYPE) builds a document row and 1 builds an empty row; these
        // must match the numbers returned by getItemViewType.
        return when (viewType) {
            DniHolder.VIEW_TYPE -> DniHolder(parent)
            1 -> DniEmptyHolder(parent)
            else -> throw IllegalArgumentException("No such view type $viewType")
        }
    }

    override fun bindItem(
        item: DniItems,
        holder: Holder<DniItems, Pair<DniItems, DniRowContent>, *>,
        position: Int
    ) {
        // Every holder gets the same callback, so clicks in any row reach the adapter's owner as
        // an item and content pair.
        holder.bind(item, action)
    }

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed DniItems, so a new subtype needs a view type here and a
        // branch in createHolder.
        return when (items[position]) {
            is DniItems.Dni -> DniHolder.VIEW_TYPE
            is DniItems.Empty -> 1
        }
    }
}
