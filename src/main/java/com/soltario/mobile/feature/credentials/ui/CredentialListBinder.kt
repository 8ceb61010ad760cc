/*
 * Fills an empty recycler layout with a CredentialContentAdapter for one row's content, and
 * CredentialClickListener passes it as the binding callback to toggleContent.
 */
package com.soltario.mobile.feature.credentials.ui

import com.soltario.mobile.databinding.ItemRecyclerviewEmptyBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class CredentialListBinder(
    private val item: CredentialRow.Item,
    private val action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit,

    ) : (ItemRecyclerviewEmptyBinding) -> Unit {

    override fun invoke(binding: ItemRecyclerviewEmptyBinding) {

        // The item goes in both whole and as its content list, and action is passed on so nested
        // buttons report back to the row's handler.
        binding.recyclerView.adapter = CredentialContentAdapter(
            binding.recyclerView.context,
            item,
            item.content,
            action)

        // The inner list does not take part in nested scrolling, leaving scrolling to the
        // enclosing list.
        binding.recyclerView.isNestedScrollingEnabled = false
    }
}
