/*
 * Shows a credentials warning whose message is HTML, rendered into styled text, and taken from the
 * item's credentialInfo. Taps anywhere on the row forward the item tagged as Body to the list's
 * action callback.
 */
package com.soltario.mobile.feature.home.adapter.holders

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemHomeCredentialsWarningBinding
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent

class CredentialsWarningHolder(parent: ViewGroup) :
    Holder<HomeItems, Pair<HomeItems, HomeRowContent>, ItemHomeCredentialsWarningBinding>(
        parent,
        ItemHomeCredentialsWarningBinding::inflate,
    ) {

    override fun bind(item: HomeItems, action: (Pair<HomeItems, HomeRowContent>) -> Unit) {
        if (item is HomeItems.CredentialsStatus) {
            // When credentialInfo is null, the elvis falls back to an empty string, which gives a
            // blank label. Legacy mode separates block elements such as paragraphs with blank
            // lines.
            binding.text.text = HtmlCompat.fromHtml(
                item.credentialInfo?.value ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
            binding.root.setDebouncedClickListener {
                action(item to HomeRowContent.Body(item))
            }
        }
    }
}
