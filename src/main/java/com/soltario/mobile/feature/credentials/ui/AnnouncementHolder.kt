/*
 * Binds an announcement row into a card: the card is tinted from the row's color resource, the
 * text is shown either parsed as HTML or as plain text, the icon is set, and a debounced tap hands
 * the row to the adapter's action.
 */
package com.soltario.mobile.feature.credentials.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemAnnouncementBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class AnnouncementHolder(group: ViewGroup,binding:(LayoutInflater,ViewGroup?,Boolean)->ItemAnnouncementBinding) : Holder<CredentialRow,Pair<CredentialRow, CredentialRowContent>,ItemAnnouncementBinding>(group,binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(
        item: CredentialRow,
        action: (Pair<CredentialRow, CredentialRowContent>) -> Unit
    ) {
        // Rows of any other kind are skipped, so a recycled holder keeps whatever a previous bind
        // put in its views.
        if (item is CredentialRow.Announcement) {
            val colorStateList: ColorStateList? = ContextCompat.getColorStateList(
                binding.root.context,
                item.backgroundColor
            )
            // If no color state list is found, the card keeps its current background.
            colorStateList?.let {
                binding.root.setCardBackgroundColor(it)
            }

            binding.text.text = if (item.isHtml)
                HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else item.text

            binding.icon.setImageResource(item.iconRes)

            binding.root.setDebouncedClickListener {
                // The pair carries the announcement row and null in place of a content element.
                @Suppress("UNCHECKED_CAST")
                action(Pair(item, null) as Pair<CredentialRow, CredentialRowContent>)
            }
        }
    }
}
