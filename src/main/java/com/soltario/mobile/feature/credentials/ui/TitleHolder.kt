/*
 * Binds a title row by copying its title into the single text view of the title layout.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemTitleBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class TitleHolder(
    parent: ViewGroup,
    bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTitleBinding
) : Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, ItemTitleBinding>(parent, bindingFactory) {

    override fun bind(item: CredentialRow, onAction: (Pair<CredentialRow, CredentialRowContent?>) -> Unit) {
        // The cast throws ClassCastException for any row that is not a CredentialRow.Title.
        // onAction is never used, so no click listener is set.
        with(item as CredentialRow.Title) {
            binding.text.text = title
        }
    }
}
