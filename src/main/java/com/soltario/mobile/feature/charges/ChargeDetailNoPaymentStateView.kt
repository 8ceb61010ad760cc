/*
 * Models the charge detail screen as either Loading, with no data, or Success holding its
 * CredentialRow list.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class ChargeDetailNoPaymentStateView {
    object Loading : ChargeDetailNoPaymentStateView()

    data class Success(
        val details: ArrayList<CredentialRow>
    ) : ChargeDetailNoPaymentStateView()
}
