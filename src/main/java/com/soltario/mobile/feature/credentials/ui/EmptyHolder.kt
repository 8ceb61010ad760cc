/*
 * Fills the card inside an empty-state row from a CredentialRow.Empty: an icon, an optional tint,
 * optional top and bottom texts, and an optional primary button. Clicking that button reports the
 * row and the button through action.
 */
package com.soltario.mobile.feature.credentials.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemEmptyBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class EmptyHolder(group: ViewGroup, inflate: (LayoutInflater, ViewGroup?, Boolean) -> ItemEmptyBinding) :
    Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, ItemEmptyBinding>(group, inflate) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun bind(item: CredentialRow, action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit) {
        // Any other row type makes this cast throw ClassCastException; createHolder builds this
        // holder only for VIEW_TYPE_EMPTY.
        val empty = item as CredentialRow.Empty
        with(binding.card) {
            image = ContextCompat.getDrawable(
                binding.root.context,
                empty.iconRes
            )
            // SRC_IN keeps the icon's shape and replaces its colours with iconColor.
            if (empty.iconColor != null) image?.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context, empty.iconColor
                ),
                PorterDuff.Mode.SRC_IN
            )
            if (empty.title != null) topText = empty.title
            if (empty.subtitle != null) bottomText = empty.subtitle
            if (empty.buttonPrimary != null) {
                buttonText = empty.buttonPrimary.text
                // The listener sends (row, buttonPrimary), so the receiver gets the button's
                // CredentialRowContent rather than null.
                setOnClickButton { action(item to empty.buttonPrimary) }
            } else {
                // Clearing the label keeps a reused holder from showing the previous row's button
                // text.
                buttonText = null
            }
        }
    }
}
