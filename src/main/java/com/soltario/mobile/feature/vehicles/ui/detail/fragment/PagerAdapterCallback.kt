package com.soltario.mobile.feature.vehicles.ui.detail.fragment

import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

/**
 * Hands a tab list's clicks to its page. Clicks on a row with no content part are dropped, as the
 * pages only react to a pressed part.
 */
class PagerAdapterCallback(private val fragment: PagerFragment) : (Pair<CredentialRow, CredentialRowContent?>) -> Unit {
    override fun invoke(pair: Pair<CredentialRow, CredentialRowContent?>) {
        // first is passed on only with a non-null second, so handleClick never gets a null content
        // part.
        pair.second?.let { fragment.handleClick(pair.first to it) }
    }
}
