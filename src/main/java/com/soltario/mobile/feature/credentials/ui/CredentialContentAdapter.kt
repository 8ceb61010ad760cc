/*
 * Feeds the content elements of one credential row into a nested list and picks a view holder for
 * each element from its content type. The view type is that type's enum ordinal, and
 * createContentHolder turns the ordinal back into the enum to choose the matching
 * CredentialContentViewHolder subclass, handing every holder the same parent row. The context,
 * content list, parent row and click action go to CollectionAdapter2, whose action takes the pair
 * of parent row and content element.
 */
package com.soltario.mobile.feature.credentials.ui

import android.content.Context
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.CollectionAdapter2
import com.soltario.mobile.databinding.ItemBodyBinding
import com.soltario.mobile.databinding.ItemCredentialContentFooterBinding
import com.soltario.mobile.databinding.ItemDividerBinding
import com.soltario.mobile.databinding.ItemDoubleColumnBinding
import com.soltario.mobile.databinding.ItemDoubleRowBinding
import com.soltario.mobile.databinding.ItemEmptyRowBinding
import com.soltario.mobile.databinding.ItemLayoutHeaderDniBinding
import com.soltario.mobile.databinding.ItemLogoBinding
import com.soltario.mobile.databinding.ItemPadding16Binding
import com.soltario.mobile.databinding.ItemPadding4Binding
import com.soltario.mobile.databinding.ItemPadding6Binding
import com.soltario.mobile.databinding.ItemPadding8Binding
import com.soltario.mobile.databinding.ItemPrimaryButtonBinding
import com.soltario.mobile.databinding.ItemQrUpdateLayoutBinding
import com.soltario.mobile.databinding.ItemSecondaryButtonBinding
import com.soltario.mobile.databinding.ItemSectionBinding
import com.soltario.mobile.databinding.ItemSingleColumnBinding
import com.soltario.mobile.databinding.ItemSourceBinding
import com.soltario.mobile.databinding.ItemTertiaryButtonBinding
import com.soltario.mobile.databinding.ItemTitleRowBinding
import com.soltario.mobile.databinding.ItemTitleValueBinding
import com.soltario.mobile.databinding.ItemValidityBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import com.soltario.mobile.feature.credentials.model.CredentialRowContentType

/**
 * The base class receives the arguments in the order context, content, parent, action, which
 * differs from the order of this constructor's own parameters.
 */
class CredentialContentAdapter(context: Context,
                               parent: CredentialRow
                               ,content: List<CredentialRowContent>
                               ,action: (Pair<CredentialRow,CredentialRowContent>)->Unit):
    CollectionAdapter2<CredentialRowContent, CredentialRow, Pair<CredentialRow,CredentialRowContent>, CredentialContentViewHolder<*>>(context,
        content,parent ,action) {
    /**
     * For example, an element whose type is the third declared entry gets view type 2; a null
     * contentType throws NullPointerException through the !!.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.contentType!!.ordinal
    }

    /**
     * The viewType arriving here is expected to be one produced by getItemViewType above.
     */
    override fun createContentHolder(
        parentView: ViewGroup,
        viewType: Int,
        parent: CredentialRow
    ): CredentialContentViewHolder<*> {
        // entries[viewType] reverses the ordinal mapping, so both methods depend on the same enum
        // order at runtime, and a value outside the entries range throws
        // IndexOutOfBoundsException. Because this when is an expression with no else, every enum
        // entry needs a branch, and a new entry fails to compile until it is mapped here.
        return when (CredentialRowContentType.entries[viewType]) {
            // Most branches pass the generated binding's inflate reference, whose (LayoutInflater,
            // ViewGroup?, Boolean) shape matches the binding factory the holders take.
            CredentialRowContentType.QR -> CredentialContentViewHolder.QR(
                parentView,
                ItemQrUpdateLayoutBinding::inflate,
                parent
            )
            CredentialRowContentType.DOUBLE_COLUMN -> CredentialContentViewHolder.DoubleColumns(
                parentView,
                ItemDoubleColumnBinding::inflate,
                parent
            )
            CredentialRowContentType.COLUMN -> CredentialContentViewHolder.Columns(
                parentView,
                ItemSingleColumnBinding::inflate,
                parent
            )
            CredentialRowContentType.PRIMARY_BUTTON -> CredentialContentViewHolder.PrimaryButton(
                parentView,
                ItemPrimaryButtonBinding::inflate,
                parent
            )
            CredentialRowContentType.SECONDARY_BUTTON -> CredentialContentViewHolder.SecondaryButton(
                parentView,
                ItemSecondaryButtonBinding::inflate,
                parent
            )
            CredentialRowContentType.TERTIARY_BUTTON -> CredentialContentViewHolder.TertiaryButton(
                parentView,
                ItemTertiaryButtonBinding::inflate,
                parent
            )
            // Enum and holder names do not always match (DIVIDER builds Separator, COLUMN builds
            // Columns, ITEM_ROW_EMPTY builds ItemEmpty), so look up a type by its enum entry when
            // changing it.
            CredentialRowContentType.DIVIDER -> CredentialContentViewHolder.Separator(
                parentView,
                ItemDividerBinding::inflate,
                parent
            )
            CredentialRowContentType.FOOTER -> CredentialContentViewHolder.Footer(
                parentView,
                ItemCredentialContentFooterBinding::inflate,
                parent
            )
            CredentialRowContentType.TITLE -> CredentialContentViewHolder.Title(
                parentView,
                ItemTitleRowBinding::inflate,
                parent
            )
            CredentialRowContentType.VALIDITY -> CredentialContentViewHolder.Validity(
                parentView,
                ItemValidityBinding::inflate,
                parent
            )
            CredentialRowContentType.TITLE_SUBTITLE -> CredentialContentViewHolder.TitleSubtitle(
                parentView,
                ItemTitleValueBinding::inflate,
                parent
            )
            CredentialRowContentType.BODY -> CredentialContentViewHolder.Body(
                parentView,
                ItemBodyBinding::inflate,
                parent
            )
            CredentialRowContentType.SOURCE -> CredentialContentViewHolder.Source(
                parentView,
                ItemSourceBinding::inflate,
                parent

            )
            // This holder, like those for BODY_ICON, HEADER, ITEM_ROW, ITEM_BUTTON_ROW and
            // ITEM_ROW_DOUBLE_HEIGHT, receives only the parent view and row, with no binding
            // factory passed from here.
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
                ItemSectionBinding::inflate,
                parent
            )
            // Each PADDING_ entry maps to its own holder class and its own binding, not to a
            // shared one.
            CredentialRowContentType.PADDING_4 -> CredentialContentViewHolder.Padding4(
                parentView,
                ItemPadding4Binding::inflate,
                parent
            )
            CredentialRowContentType.PADDING_6 -> CredentialContentViewHolder.Padding6(
                parentView,
                ItemPadding6Binding::inflate,
                parent
            )
            CredentialRowContentType.PADDING_8 -> CredentialContentViewHolder.Padding8(
                parentView,
                ItemPadding8Binding::inflate,
                parent
            )
            CredentialRowContentType.PADDING_16 -> CredentialContentViewHolder.Padding16(
                parentView,
                ItemPadding16Binding::inflate,
                parent
            )
            CredentialRowContentType.LOGO -> CredentialContentViewHolder.Logo(
                parentView,
                ItemLogoBinding::inflate,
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
            // HEADER_DNI is given a binding factory, unlike HEADER above.
            CredentialRowContentType.HEADER_DNI -> CredentialContentViewHolder.HeaderDni(
                parentView,
                ItemLayoutHeaderDniBinding::inflate,
                parent
            )
            // ITEM_ROW_DOUBLE is a separate entry from ITEM_ROW_DOUBLE_HEIGHT, and its holder
            // takes a binding factory while the other's does not.
            CredentialRowContentType.ITEM_ROW_DOUBLE -> CredentialContentViewHolder.ItemRowDouble(
                parentView,
                ItemDoubleRowBinding::inflate,
                parent
            )
            CredentialRowContentType.ITEM_ROW_EMPTY -> CredentialContentViewHolder.ItemEmpty(
                parentView,
                ItemEmptyRowBinding::inflate,
                parent
            )
        }
    }
}
