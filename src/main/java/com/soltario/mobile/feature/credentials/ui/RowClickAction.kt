/*
 * Wraps a row callback and a row into a no-argument click action that reports the row with no
 * content.
 */
package com.soltario.mobile.feature.credentials.ui

import com.soltario.mobile.feature.credentials.model.CredentialRow
import com.soltario.mobile.feature.credentials.model.CredentialRowContent

class RowClickAction(
    private val action: (Pair<CredentialRow, CredentialRowContent?>) -> Unit,
    private val item: CredentialRow,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // The when has only an else branch, so kind has no effect: every value sends (item, null)
        // to action.
        when (kind) {
            else -> {
                action.invoke(item to null)
            }
        }
    }
}
