/*
 * Holder for a spacer row whose look comes entirely from its inflated layout.
 */
package com.soltario.mobile.feature.credentials.ui

import android.view.ViewGroup
import com.soltario.mobile.arch.app.ui.adapters.Holder
import com.soltario.mobile.databinding.ItemPadding8Binding
import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent
import android.view.LayoutInflater

class Padding8Holder(
    parent: ViewGroup,
    bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPadding8Binding
) : Holder<CredentialRow, Pair<CredentialRow, CredentialRowContent?>, ItemPadding8Binding>(parent, bindingFactory) {

    /**
     * Binding does nothing: the row data and the action callback are ignored, so the view never
     * changes per item and gets no click listener.
     */
    override fun bind(item: CredentialRow, onAction: (Pair<CredentialRow, CredentialRowContent?>) -> Unit) {
    }
}
