/*
 * Shows a Divider row using the ItemDividerBinding layout supplied by the adapter. bind is empty
 * and never calls action, so the divider displays only what its layout defines and ignores taps.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemDividerBinding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class DividerHolder(group: ViewGroup, inflate: (LayoutInflater, ViewGroup?, Boolean) -> ItemDividerBinding) :

    Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, ItemDividerBinding>(
        group,
        inflate
    ) {
    override fun bind(item: CredentialRow, action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit) {}
}
