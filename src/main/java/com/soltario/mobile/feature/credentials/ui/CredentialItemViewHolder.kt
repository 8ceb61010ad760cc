/*
 * Binds one credential row into a holder inflated by RvItemInflater, copying header fields onto
 * secondItem and then wiring either expandable content or a click handler. Both paths pass the row
 * together with action.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.RvItemWithContentBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import kotlin.Pair

class CredentialItemViewHolder(
    parent: ViewGroup,
    val showDivider: Boolean,
    val displayContent: Boolean
) : Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, RvItemWithContentBinding>(parent, RvItemInflater) {

    override fun bind(
        item: CredentialRow,
        action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit
    ) {
        if (item is CredentialRow.Item) {
            binding.secondItem.run {
                with(item.header) {
                    // An explicit title wins. Otherwise titleRes is used unless it equals
                    // DEFAULT_VALUE (0), so a header with neither leaves the title untouched.
                    title?.let { setTitle(it) } ?: titleRes.takeIf { it != DEFAULT_VALUE }?.let { setTitle(it) }
                    iconColor?.toInt()?.let { setIconTint(it) }
                    setIcon(icon)
                    setIconBackground(background)

                    binding.ivGoTo.isVisible = arrow
                    // Navigation rows skip rotation and have the arrow reset to 0 degrees,
                    // clearing any angle left from an earlier bind.
                    skipRotation = navigation
                    if (navigation) binding.ivGoTo.rotation = 0F
                    // Inside with(item.header), this is the header, so the divider flag is read
                    // from the header, not from the constructor parameter.
                    this@run.showDivider = this.showDivider
                }
                // With displayContent, the row expands an empty recycler driven by
                // CredentialListBinder. Otherwise a click listener is built from the row, this
                // holder and action.
                if (displayContent) this.toggleContent(
                    EmptyRecyclerInflater,
                    CredentialListBinder(
                        item,
                        action
                    )
                )
                else setOnClickListener(CredentialClickListener(item, this@CredentialItemViewHolder, action))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
