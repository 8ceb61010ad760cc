/*
 * Shows a Padding6 row as fixed spacing from the ItemPadding6Binding layout. bind is empty and
 * action is never called, so changing this gap means editing the layout, not this class.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemPadding6Binding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class Padding6Holder(group: ViewGroup, inflate: (LayoutInflater, ViewGroup?, Boolean) -> ItemPadding6Binding) :
    Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, ItemPadding6Binding>(group, inflate) {
    override fun bind(
        item: CredentialRow,
        action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit
    ) {
        // Padding does not have any interaction
    }
}
