/*
 * Shows a list of CredentialRow values, with one holder class for each row subtype.
 * getItemViewType maps each row's subtype to a VIEW_TYPE constant. createHolder maps that constant
 * back to a holder class. bindItem then gives the row and the shared action callback to that
 * holder. The two when blocks must stay in step: a constant returned for a row but missing from
 * createHolder throws when the row is first shown.
 */
package com.soltario.mobile.feature.credentials.ui

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemDividerBinding
import com.soltario.mobile.databinding.ItemEmptyBinding
import com.soltario.mobile.databinding.ItemPadding16Binding
import com.soltario.mobile.databinding.ItemPadding4Binding
import com.soltario.mobile.databinding.ItemPadding6Binding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

/**
 * action is the one callback shared by every holder; it receives the row paired with an optional
 * CredentialRowContent, for example the empty-state card's primary button.
 */
class CredentialsAdapter(
    context: Context,
    private val isCompact: Boolean = true,
    private val isSelectable: Boolean = false,
    private val action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit
) : CollectionAdapter<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, *>>(
    context
) {
    override fun bindItem(
        item: CredentialRow,
        holder: Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, *>,
        position: Int
    ) {
        // The holder alone decides whether and when action is called; divider and padding holders
        // never call it.
        holder.bind(item, action)
    }
    /**
     * The cast applies to every branch at once and is unchecked because generics are erased, so a
     * holder with different first two type arguments would not be caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createHolder(parent: ViewGroup, viewType: Int): Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, *> {
        // The else branch is reached only for a value outside the eleven constants listed below.
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                // Every list, compact or full, opens a row's content when the row is tapped.
                CredentialItemViewHolder(parent, true, isSelectable)
            }
            VIEW_TYPE_SIMPLE_TITLE -> TitleHolder(parent, TitleHolderInflater)
            VIEW_TYPE_DIVIDER -> DividerHolder(parent, ItemDividerBinding::inflate)
            // Card rows are keyed by VIEW_TYPE_BADGE and Turn rows by VIEW_TYPE_RECEIPT_TITLE, so
            // match holders to rows through getItemViewType rather than by the constant names.
            VIEW_TYPE_BADGE -> CardHolder(parent, CardHolderInflater)
            VIEW_TYPE_PAD_4 -> Padding4Holder(parent, ItemPadding4Binding::inflate)
            VIEW_TYPE_PAD_6 -> Padding6Holder(parent, ItemPadding6Binding::inflate)
            VIEW_TYPE_PAD_8 -> Padding8Holder(parent, Padding8HolderInflater)
            VIEW_TYPE_PAD_16 -> Padding16Holder(parent, ItemPadding16Binding::inflate)
            VIEW_TYPE_RECEIPT_TITLE -> TurnHolder(parent, TurnHolderInflater)
            VIEW_TYPE_EMPTY -> EmptyHolder(parent, ItemEmptyBinding::inflate)
            VIEW_TYPE_ANNOUNCEMENT -> AnnouncementHolder(parent, AnnouncementHolderInflater)
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        } as Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, *>
    }

    /**
     * The when is an expression with no else, so every CredentialRow subtype must appear here; a
     * new subtype will not compile until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CredentialRow.Item -> VIEW_TYPE_ITEM
            is CredentialRow.Title -> VIEW_TYPE_SIMPLE_TITLE
            is CredentialRow.Divider -> VIEW_TYPE_DIVIDER
            is CredentialRow.Card -> VIEW_TYPE_BADGE
            is CredentialRow.Padding4 -> VIEW_TYPE_PAD_4
            is CredentialRow.Padding6 -> VIEW_TYPE_PAD_6
            is CredentialRow.Padding8 -> VIEW_TYPE_PAD_8
            is CredentialRow.Padding16 -> VIEW_TYPE_PAD_16
            is CredentialRow.Turn -> VIEW_TYPE_RECEIPT_TITLE
            is CredentialRow.Empty -> VIEW_TYPE_EMPTY
            is CredentialRow.Announcement -> VIEW_TYPE_ANNOUNCEMENT
        }
    }

}
