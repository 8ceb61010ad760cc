/*
 * Turns the CredentialRowContent entries of a credential screen into list rows, with one nested
 * holder type for each kind of row. Every subclass overrides bind, checks the item's concrete type
 * with `is`, and does nothing when it gets a type it does not handle. The holder's parent
 * CredentialRow is given at construction, and each clickable element sends `parent to item` to the
 * action lambda, so a click carries both the row and the piece of content that was tapped. Views
 * are reused between binds, so any property that bind sets only in some cases keeps its earlier
 * value in the other cases.
 */
package com.soltario.mobile.feature.credentials.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.BitmapUtils
import com.soltario.mobile.arch.app.DateFormatter
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.HolderWithParent
import com.soltario.mobile.databinding.ItemBodyBinding
import com.soltario.mobile.databinding.ItemBodyIconBinding
import com.soltario.mobile.databinding.ItemCredentialContentFooterBinding
import com.soltario.mobile.databinding.ItemDividerBinding
import com.soltario.mobile.databinding.ItemDoubleColumnBinding
import com.soltario.mobile.databinding.ItemDoubleRowBinding
import com.soltario.mobile.databinding.ItemEmptyRowBinding
import com.soltario.mobile.databinding.ItemInformationContactBinding
import com.soltario.mobile.databinding.ItemLayoutButtonBinding
import com.soltario.mobile.databinding.ItemLayoutHeaderBinding
import com.soltario.mobile.databinding.ItemLayoutHeaderDniBinding
import com.soltario.mobile.databinding.ItemLayoutRowBinding
import com.soltario.mobile.databinding.ItemLayoutRowDoubleHeightBinding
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
import com.soltario.webkit.extensions.setGone
import com.soltario.webkit.extensions.setVisible

import kotlin.Pair

/**
 * Fixes the HolderWithParent types for every row kind: the bound item is CredentialRowContent, the
 * parent is CredentialRow, and the click payload is their Pair. Each subclass supplies only its
 * ViewBinding type and its layout inflater; some take that inflater as a constructor argument, and
 * others fix it to their own binding's inflate.
 */
abstract class CredentialContentViewHolder<VB : ViewBinding>(
    parentView: ViewGroup,
    inflater: Function3<LayoutInflater, ViewGroup?, Boolean, VB>,
    parent: CredentialRow
) : HolderWithParent<CredentialRowContent, CredentialRow, Pair<CredentialRow, CredentialRowContent>, VB>(
    parentView,
    inflater,
    parent
) {

    /**
     * Also keeps parentView as a property, because it needs the parent's Context to resolve color
     * resources into color ints for the icon tint.
     */
    class Header(private val parentView: ViewGroup, parent: CredentialRow) :
        CredentialContentViewHolder<ItemLayoutHeaderBinding>(
            parentView,
            ItemLayoutHeaderBinding::inflate,
            parent
        ) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Whether the icon and the vertical divider show depends on iconRes. When iconRes
            // equals unsetRes (0), both are hidden, so the title is not left with an orphan
            // divider. When iconRes is any other value, both are shown.
            if (item is CredentialRowContent.Header) {
                if (item.iconRes == unsetRes) {
                    binding.ivIcon.setGone()
                    binding.verticalDivider.setGone()
                } else {
                    binding.ivIcon.setImageResource(item.iconRes)
                    binding.ivIcon.setVisible()
                    binding.verticalDivider.setVisible()
                }
                // The right-hand icon follows the same zero-means-absent rule as the left one, but
                // has no divider tied to it.
                if (item.iconResRight == unsetRes) {
                    binding.ivIconRight.setGone()
                } else {
                    binding.ivIconRight.setImageResource(item.iconResRight)
                    binding.ivIconRight.setVisible()
                }
                // A tint is applied only when iconColor is neither null nor 0. SRC_IN keeps the
                // icon's shape and fills it with the resolved color. When no tint applies, a
                // filter set by an earlier bind is left as it is.
                if (item.iconColor != null && item.iconColor != unsetRes) {
                    binding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            parentView.context,
                            item.iconColor!!
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                // A literal title takes precedence, and titleRes is used only when title is null.
                if (item.title != null) binding.title.text = item.title
                else binding.title.setText(item.titleRes)
                // The horizontal divider is set on every bind, so a reused view never keeps the
                // visibility from an earlier item.
                binding.horizontalDivider.visibility =
                    if (item.showDivider) View.VISIBLE else View.GONE
                // The whole row is the click target, through the debounced helper, and reports the
                // parent row together with this header.
                binding.root.setDebouncedClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            /**
             * Android never gives resource ids the value 0, so 0 marks an icon as not set. Header
             * compares both iconRes and iconResRight against it.
             */
            val unsetRes = 0
        }
    }

    class Section(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemSectionBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemSectionBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The title has three cases: the literal text, then titleRes when it is non-zero, and
            // otherwise the title keeps whatever text it already had. The subtitle, unlike the
            // title, falls back to subTitleRes with no zero check.
            if (item is CredentialRowContent.Section) {
                if (item.title != null) binding.title.text = item.title
                else if (item.titleRes != 0) binding.title.setText(item.titleRes)
                // Title and subtitle colors are optional resource ids, resolved against the root
                // view's context. When a color is null, the view keeps its current text color.
                if (item.titleColor != null) {
                    binding.title.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            item.titleColor!!
                        )
                    )
                }
                if (item.subTitle != null) binding.subTitle.text = item.subTitle
                else binding.subTitle.setText(item.subTitleRes)
                if (item.subTitleColor != null) {
                    binding.subTitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            item.subTitleColor!!
                        )
                    )
                }
            }
        }

    }

    class ItemRow(private val parentView: ViewGroup, parent: CredentialRow) :
        CredentialContentViewHolder<ItemLayoutRowBinding>(
            parentView,
            ItemLayoutRowBinding::inflate,
            parent
        ) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Text and icon are always replaced. The tint is applied only when iconColor is
            // non-null, and the whole row reports clicks.
            if (item is CredentialRowContent.ItemRow) {
                binding.text.text = item.text
                binding.icon.setImageResource(item.iconRes)
                if (item.iconColor != null) {
                    binding.icon.setColorFilter(
                        ContextCompat.getColor(
                            parentView.context,
                            item.iconColor!!
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                binding.root.setDebouncedClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class ItemEmpty(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemEmptyRowBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemEmptyRowBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Shows the icon and title as given. The subtitle is either shown as plain text or
            // parsed as HTML, depending on subTitleIsHtml.
            if (item is CredentialRowContent.ItemRowEmpty) {
                binding.icon.setImageResource(item.iconRes)
                binding.title.text = item.title
                // In HTML mode a null subtitle is turned into an empty string before parsing, so
                // the view ends up blank. FROM_HTML_MODE_LEGACY separates block-level elements
                // with blank lines.
                if (item.subTitleIsHtml) {
                    binding.subtitle.text = HtmlCompat.fromHtml(item.subtitle?.toString() ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.subtitle.text = item.subtitle
                }
                binding.root.setDebouncedClickListener {
                    action(parent to item)
                }
            }
        }


        companion object {
            val unsetRes = 0
        }
    }

    class HeaderDni(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemLayoutHeaderDniBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemLayoutHeaderDniBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Both images are set straight from bitmaps the item already holds, and no resource
            // lookup is done.
            if (item is CredentialRowContent.HeaderDni) {
                binding.avatar.setImageBitmap(item.avatar)
                binding.barCode.setImageBitmap(item.barCode)
            }
        }
    }

    class QR(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemQrUpdateLayoutBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemQrUpdateLayoutBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The item's qr value goes through BitmapUtils.decodeBase64Bitmap, and the bitmap it
            // returns is shown.
            if (item is CredentialRowContent.QR) {
                binding.qr.setImageBitmap(BitmapUtils.decodeBase64Bitmap(item.qr))
                // The last-update time is formatted with a day/month/year plus 24-hour pattern.
                // The quoted 'hs' is printed as a literal suffix. The formatted time is then
                // passed as the argument of the last_updated string resource.
                binding.lastUpdate.text =
                    binding.root.context.getString(
                        R.string.last_updated,
                        DateFormatter.formatLocalDateTime(item.lastUpdate, "dd/MM/yyyy HH:mm 'hs'")
                    )
            }
        }
    }

    class PrimaryButton(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemPrimaryButtonBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemPrimaryButtonBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The label uses the literal text when present and textRes otherwise. Unlike most
            // rows, the click goes through the plain setOnClickListener, not the debounced helper,
            // and it is attached to the button only.
            if (item is CredentialRowContent.PrimaryButton) {
                if (item.text != null) binding.button.text = item.text
                else binding.button.setText(item.textRes)
                binding.button.setOnClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class SecondaryButton(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemSecondaryButtonBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemSecondaryButtonBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Same binding as PrimaryButton, with a different layout. The literal text takes
            // precedence over textRes, and clicks use the plain listener on the button.
            if (item is CredentialRowContent.SecondaryButton) {
                if (item.text != null) binding.button.text = item.text
                else binding.button.setText(item.textRes)
                binding.button.setOnClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class TertiaryButton(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemTertiaryButtonBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemTertiaryButtonBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Same binding as the other two button holders, with its own layout and the same
            // text-or-resource rule.
            if (item is CredentialRowContent.TertiaryButton) {
                if (item.text != null) binding.button.text = item.text
                else binding.button.setText(item.textRes)
                binding.button.setOnClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class ItemRowButton(private val parentView: ViewGroup, parent: CredentialRow) :
        CredentialContentViewHolder<ItemLayoutButtonBinding>(
            parentView,
            ItemLayoutButtonBinding::inflate,
            parent
        ) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The icon is hidden when iconRes is 0. setImageResource(0) still runs in that case
            // and leaves the ImageView with no drawable.
            if (item is CredentialRowContent.ItemButtonRow) {
                binding.text.text = item.text
                binding.icon.visibility = if (item.iconRes != 0) View.VISIBLE else View.GONE
                binding.icon.setImageResource(item.iconRes)
                // The button label is replaced only when buttonText is non-null. Otherwise the
                // label from the layout, or from the last bind, stays.
                if (item.buttonText != null) binding.button.text = item.buttonText
                // buttonStateInitial picks between two looks. When it is true, the button gets the
                // activated background with text in R.color.color_DF3F2C. When it is false, it
                // gets the disabled background with white text. Both branches set both properties,
                // so a reused view never mixes the two states.
                if (item.buttonStateInitial) {
                    binding.button.setBackgroundResource(R.drawable.background_button_activated)
                    binding.button.setTextColor(
                        ContextCompat.getColor(
                            parentView.context,
                            R.color.color_DF3F2C
                        )
                    )
                } else {
                    binding.button.setBackgroundResource(R.drawable.background_button_disabled)
                    binding.button.setTextColor(
                        ContextCompat.getColor(
                            parentView.context,
                            android.R.color.white
                        )
                    )
                }
                item.iconColor?.let {
                    binding.icon.setColorFilter(
                        ContextCompat.getColor(
                            parentView.context,
                            it
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                // Only the button reports clicks, not the row around it.
                binding.button.setDebouncedClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class ItemRowDouble(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemDoubleRowBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemDoubleRowBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            if (item is CredentialRowContent.ItemRowDouble) {
                binding.title.text = item.title
                binding.subtitle.text = item.subtitle
                binding.root.setDebouncedClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class ItemRowDoubleHeight(private val parentView: ViewGroup, parent: CredentialRow) :
        CredentialContentViewHolder<ItemLayoutRowDoubleHeightBinding>(
            parentView,
            ItemLayoutRowDoubleHeightBinding::inflate,
            parent
        ) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Title and subtitle are always replaced. The icon is hidden when iconRes equals this
            // class's own unsetRes (0).
            if (item is CredentialRowContent.ItemRowDoubleHeight) {
                binding.title.text = item.title
                binding.subtitle.text = item.subtitle
                if (item.iconRes == unsetRes) {
                    binding.ivIcon.setGone()
                } else {
                    binding.ivIcon.setImageResource(item.iconRes)
                    binding.ivIcon.setVisible()
                }
                // Tint and icon background are each applied only when given. When they are null,
                // the values from an earlier bind stay on the ImageView.
                item.iconColor?.let {
                    binding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            parentView.context,
                            it
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                item.iconBackground?.let {
                    binding.ivIcon.setBackgroundResource(it)
                }
                // The click listener is attached before the subtitle color is handled. The order
                // has no effect, since neither step reads the other's result.
                binding.root.setDebouncedClickListener {
                    action(parent to item)
                }
                item.subTitleColor?.let {
                    binding.subtitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            it
                        )
                    )
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class Columns(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemSingleColumnBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemSingleColumnBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The Column's fields are passed to the card view's own setters. The title goes in as
            // a resource, and the description goes in as text. Icon, subtitle color and icon shape
            // are passed only when non-null.
            if (item is CredentialRowContent.Column) {
                binding.cardInfo.setTitleRes(item.title)
                binding.cardInfo.setSubtitleText(item.description)
                item.icon?.let {
                    binding.cardInfo.setIconSubtitle(it)
                }
                item.textColor?.let {
                    binding.cardInfo.setSubtitleTextColor(it)
                }
                item.iconShape?.let {
                    binding.cardInfo.setIconGradientDrawable(it)
                }
            }
        }
    }

    class DoubleColumns(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemDoubleColumnBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemDoubleColumnBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The left and right Column values are bound to two card views using the same rules as
            // Columns. The sides are handled independently, so an optional field missing on one
            // side does not affect the other.
            if (item is CredentialRowContent.DoubleColumn) {
                binding.left.setTitleRes(item.left.title)
                binding.left.setSubtitleText(item.left.description)
                item.left.icon?.let {
                    binding.left.setIconSubtitle(it)
                }
                item.left.textColor?.let {
                    binding.left.setSubtitleTextColor(it)
                }
                item.left.iconShape?.let {
                    binding.left.setIconGradientDrawable(it)
                }

                binding.right.setTitleRes(item.right.title)
                binding.right.setSubtitleText(item.right.description)
                item.right.icon?.let {
                    binding.right.setIconSubtitle(it)
                }
                item.right.textColor?.let {
                    binding.right.setSubtitleTextColor(it)
                }
                item.right.iconShape?.let {
                    binding.right.setIconGradientDrawable(it)
                }
            }
        }
    }

    class Source(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemSourceBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemSourceBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The source line is hidden when its text is an empty string and shown otherwise. The
            // title is always set.
            if (item is CredentialRowContent.Source) {
                binding.title.text = item.title
                if (item.source.isNotEmpty()) {
                    binding.source.text = item.source
                    binding.source.setVisible()
                } else {
                    binding.source.setGone()
                }

                // textColor tints only the source line, not the title or the disclaimer.
                item.textColor?.let {
                    binding.source.setTextColor(
                        ContextCompat.getColor(binding.root.context, it)
                    )
                }

                // The disclaimer is shown only when it is non-null. A null disclaimer hides the
                // view, so text from an earlier bind does not show through.
                if (item.disclaimer != null) {
                    binding.disclaimer.text = item.disclaimer
                    binding.disclaimer.setVisible()
                } else binding.disclaimer.setGone()
            }
        }
    }

    class Separator(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemDividerBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemDividerBinding>(parent, inflater, parentItem) {

        /**
         * Has nothing to bind, because the divider layout alone draws the row.
         */
        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
        }
    }

    class Title(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemTitleRowBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemTitleRowBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The text is always set. The background drawable is replaced only when
            // item.background is non-null.
            if (item is CredentialRowContent.Title) {
                binding.title.text = item.text
                if (item.background != null) {
                    binding.root.background =
                        ContextCompat.getDrawable(binding.root.context, item.background!!)
                }
                // When setPadding is true, the same padding goes on all four sides. getDimension
                // returns pixels as a Float, and toInt drops the fraction, so 42.75 px becomes 42.
                // When setPadding is false, the padding is not reset.
                if (item.setPadding) {
                    val dimen = binding.root.context.resources.getDimension(R.dimen.x16dp).toInt()
                    binding.root.setPadding(dimen, dimen, dimen, dimen)
                }
            }
        }
    }

    class TitleSubtitle(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemTitleValueBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemTitleValueBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            if (item is CredentialRowContent.TitleSubtitle) {
                binding.titleValue.setTitle(null)
                binding.titleValue.setValue(null)
            }
        }

    }

    class Validity(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemValidityBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemValidityBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // The title is always shown. An icon is placed at the start side, which is left in
            // left-to-right layouts and right in right-to-left ones.
            if (item is CredentialRowContent.Validity) {
                binding.validity.text = item.title
                // A drawable is loaded only for a non-zero iconRes. With 0 the drawable is null,
                // and passing null clears any start icon left from an earlier bind.
                val drawable =
                    if (item.iconRes != 0) ContextCompat.getDrawable(
                        binding.root.context,
                        item.iconRes
                    ) else null
                binding.validity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                // Icon spacing is set only when there is an icon. getDimensionPixelSize rounds to
                // whole pixels and gives at least one pixel for a non-zero size.
                if (item.iconRes != 0) binding.validity.compoundDrawablePadding =
                    binding.root.resources.getDimensionPixelSize(R.dimen.x4dp)
            }
        }
    }


    class Logo(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemLogoBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemLogoBinding>(parent, inflater, parentItem) {
        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Only the logo image is bound, from logoRes.
            if (item is CredentialRowContent.Logo) {
                binding.logo.setImageResource(item.logoRes)
            }
        }
    }


    class Body(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemBodyBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemBodyBinding>(parent, inflater, parentItem) {


        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // isItalic selects HTML parsing of the text, and isBold adds x16dp padding on all
            // sides. The drawable resource in item.textColor becomes the body view's background.
            if (item is CredentialRowContent.Body) {

                if (item.isItalic) {
                    binding.body.text = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.body.text = item.text
                }

                if (item.isBold) {
                    val dimen = binding.body.context.resources.getDimension(R.dimen.x16dp).toInt()
                    binding.body.setPadding(dimen, dimen, dimen, dimen)
                }
                binding.body.background = ContextCompat.getDrawable(binding.body.context, item.textColor)

                // The click listener goes on the body view itself, not on the binding root.
                binding.body.setDebouncedClickListener {
                    action(parent to item)
                }

            }
        }

        companion object {
            val unsetRes = 0
        }
    }

    class Footer(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemCredentialContentFooterBinding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemCredentialContentFooterBinding>(parent, inflater, parentItem) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Clears both text views whenever the item is a Footer. No fields of the Footer are
            // read.
            if (item is CredentialRowContent.Footer) {
                binding.title.text = null
                binding.subtitle.text = null
            }
        }
    }

    class Padding16(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemPadding16Binding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemPadding16Binding>(parent, inflater, parentItem) {

        /**
         * Has nothing to bind, because the row only adds spacing through its layout.
         */
        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
        }
    }

    class Padding8(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemPadding8Binding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemPadding8Binding>(parent, inflater, parentItem) {

        /**
         * Has nothing to bind, because the spacing comes from the layout.
         */
        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
        }
    }

    class Padding6(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemPadding6Binding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemPadding6Binding>(parent, inflater, parentItem) {

        /**
         * Has nothing to bind, because the spacing comes from the layout.
         */
        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
        }
    }

    class Padding4(
        parent: ViewGroup,
        inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemPadding4Binding>,
        parentItem: CredentialRow
    ) : CredentialContentViewHolder<ItemPadding4Binding>(parent, inflater, parentItem) {

        /**
         * Has nothing to bind, because the spacing comes from the layout.
         */
        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
        }
    }

    class BodyIconDescription(private val parentView: ViewGroup, parent: CredentialRow) :
        CredentialContentViewHolder<ItemBodyIconBinding>(
            parentView,
            ItemBodyIconBinding::inflate,
            parent
        ) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            // Text and icon are always set. The tint is applied only when iconColor is non-null,
            // and this row attaches no click listener.
            if (item is CredentialRowContent.BodyIconDescription) {
                binding.description.text = item.text
                binding.icon.setImageResource(item.iconRes)
                item.iconColor?.let {
                    binding.icon.setColorFilter(
                        ContextCompat.getColor(
                            parentView.context,
                            it
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    class InformationContact(private val parentView: ViewGroup, parent: CredentialRow) :
        CredentialContentViewHolder<ItemInformationContactBinding>(
            parentView,
            ItemInformationContactBinding::inflate,
            parent
        ) {

        override fun bind(
            item: CredentialRowContent,
            action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
        ) {
            if (item is CredentialRowContent.InformationContact) {
                // isHtml chooses between parsing the text as HTML in legacy mode and showing it as
                // plain text.
                if (item.isHtml) {
                    binding.text.text = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.text.text = item.text
                }
                item.textColor?.let {
                    binding.text.setTextColor(ContextCompat.getColor(parentView.context, it))
                }
                // The tint is set before the image. This order works because the ImageView keeps
                // its color filter and applies it to the drawable set next. The icon is replaced
                // only when icon is non-null.
                item.iconColor?.let {
                    binding.icon.setColorFilter(
                        ContextCompat.getColor(
                            parentView.context,
                            it
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                item.icon?.let {
                    binding.icon.setImageResource(it)
                }

                // The whole row reports clicks through the debounced helper, with the parent row
                // and this content as the pair.
                binding.root.setDebouncedClickListener {
                    action(parent to item)
                }
            }
        }

        companion object {
            val unsetRes = 0
        }
    }

}
