package com.soltario.mobile.feature.credentials.ui

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter2
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContentType

/**
 * Adapter for the content entries inside one card; every holder gets the owning row so clicks can
 * report it with the entry.
 */
class CredentialContentAdapter(context: Context,
                               parent: CredentialRow
                               ,content: MutableList<CredentialRowContent>
                               ,action: (Pair<CredentialRow,CredentialRowContent>)->Unit):
    CollectionAdapter2<CredentialRowContent, CredentialRow, Pair<CredentialRow,CredentialRowContent>, CredentialContentViewHolder<*>>(context,
        content,parent ,action) {
    /**
     * The view type is the ordinal of the content type, so reordering the enum changes view type
     * numbers; fine within one adapter instance.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.contentType.ordinal
    }

    override fun createContentHolder(
        parentView: ViewGroup,
        viewType: Int,
        parent: CredentialRow
    ): CredentialContentViewHolder<*> {
        // Decodes the ordinal back; a view type outside the enum range throws an index error.
        return when (CredentialRowContentType.entries[viewType]) {
            // The when is exhaustive over the enum, so adding a content type fails to compile
            // until it is mapped to a holder here.
            CredentialRowContentType.QR -> CredentialContentViewHolder.QR(
                parentView,
                parent
            )
            CredentialRowContentType.DOUBLE_COLUMN -> CredentialContentViewHolder.DoubleColumns(
                parentView,
                parent
            )
            CredentialRowContentType.COLUMN -> CredentialContentViewHolder.Columns(
                parentView,
                parent
            )
            CredentialRowContentType.PRIMARY_BUTTON -> CredentialContentViewHolder.PrimaryButton(
                parentView,
                parent
            )
            CredentialRowContentType.SECONDARY_BUTTON -> CredentialContentViewHolder.SecondaryButton(
                parentView,
                parent
            )
            CredentialRowContentType.TERTIARY_BUTTON -> CredentialContentViewHolder.TertiaryButton(
                parentView,
                parent
            )
            CredentialRowContentType.DIVIDER -> CredentialContentViewHolder.Separator(
                parentView,
                parent
            )
            CredentialRowContentType.FOOTER -> CredentialContentViewHolder.Footer(
                parentView,
                parent
            )
            CredentialRowContentType.TITLE -> CredentialContentViewHolder.Title(
                parentView,
                parent
            )
            CredentialRowContentType.VALIDITY -> CredentialContentViewHolder.Validity(
                parentView,
                parent
            )
            CredentialRowContentType.TITLE_SUBTITLE -> CredentialContentViewHolder.TitleSubtitle(
                parentView,
                parent
            )
            CredentialRowContentType.BODY -> CredentialContentViewHolder.Body(
                parentView,
                parent
            )
            CredentialRowContentType.SOURCE -> CredentialContentViewHolder.Source(
                parentView,
                parent

            )
            CredentialRowContentType.INFORMATION_CONTACT -> CredentialContentViewHolder.InformationContact(
                parentView,
                parent
            )
            CredentialRowContentType.BODY_ICON -> CredentialContentViewHolder.BodyIconDescription(
                parentView,
                parent

            )

            CredentialRowContentType.HEADER -> CredentialContentViewHolder.Header(
                parentView,
                parent

            )
            CredentialRowContentType.SECTION -> CredentialContentViewHolder.Section(
                parentView,
                parent
            )
            // Each padding size has its own holder type so spacing rows are recycled only among
            // rows of the same height.
            CredentialRowContentType.PADDING_4 -> CredentialContentViewHolder.Padding4(
                parentView,
                parent
            )
            CredentialRowContentType.PADDING_6 -> CredentialContentViewHolder.Padding6(
                parentView,
                parent
            )
            CredentialRowContentType.PADDING_8 -> CredentialContentViewHolder.Padding8(
                parentView,
                parent
            )
            CredentialRowContentType.PADDING_16 -> CredentialContentViewHolder.Padding16(
                parentView,
                parent
            )
            CredentialRowContentType.LOGO -> CredentialContentViewHolder.Logo(
                parentView,
                parent
            )
            CredentialRowContentType.ITEM_ROW -> CredentialContentViewHolder.ItemRow(
                parentView,
                parent
            )
            CredentialRowContentType.ITEM_BUTTON_ROW -> CredentialContentViewHolder.ItemRowButton(
                parentView,
                parent
            )

            CredentialRowContentType.ITEM_ROW_DOUBLE_HEIGHT -> CredentialContentViewHolder.ItemRowDoubleHeight(
                parentView,
                parent
            )
            CredentialRowContentType.HEADER_DNI -> CredentialContentViewHolder.HeaderDni(
                parentView,
                parent
            )
            CredentialRowContentType.ITEM_ROW_DOUBLE -> CredentialContentViewHolder.ItemRowDouble(
                parentView,
                parent
            )
            // Empty rows still get a holder so every content type can appear in the list.
            CredentialRowContentType.ITEM_ROW_EMPTY -> CredentialContentViewHolder.ItemEmpty(
                parentView,
                parent
            )
        }
    }
}
