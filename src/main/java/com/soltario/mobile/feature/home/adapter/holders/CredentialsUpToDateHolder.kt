/*
 * Makes the whole "credentials up to date" row clickable and forwards the item tagged as Body to
 * the list's action callback. It sets no text, so the row shows the layout's content as inflated.
 */
package com.soltario.mobile.feature.home.adapter.holders

import android.view.ViewGroup
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemHomeCredentialsUpToDateBinding
import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.adapter.HomeRowContent

class CredentialsUpToDateHolder(parent: ViewGroup) :
    Holder<HomeItems, Pair<HomeItems, HomeRowContent>, ItemHomeCredentialsUpToDateBinding>(
        parent,
        ItemHomeCredentialsUpToDateBinding::inflate,
    ) {

    override fun bind(item: HomeItems, action: (Pair<HomeItems, HomeRowContent>) -> Unit) {
        // Only CredentialsStatus items get a listener. Other subtypes are ignored and leave the
        // view as it was.
        if (item is HomeItems.CredentialsStatus) {
            binding.root.setDebouncedClickListener {
                action(item to HomeRowContent.Body(item))
            }
        }
    }
}
