/*
 * Turns a tap on a charges list row into opening a URL: card rows holding a ChargeInformation open
 * its url with the fragment's context, and other rows do nothing.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.arch.features.credential.domain.model.ChargeInformation
import com.soltario.mobile.feature.credentials.model.CredentialRow

internal class ChargeRowClickHandler(private val fragment: ChargesDetailsNoPaymentsFragment) :
    (Pair<CredentialRow, Any?>) -> Unit {

    override fun invoke(pair: Pair<CredentialRow, Any?>) {
        val (row, _) = pair
        when (row) {
            is CredentialRow.Card -> {
                // A card whose model is not a ChargeInformation is ignored.
                val chargeInformation = row.model as? ChargeInformation ?: return
                IntentUtils.openUrl(fragment.requireContext(), chargeInformation.url)
            }

            else -> Unit
        }
    }
}
