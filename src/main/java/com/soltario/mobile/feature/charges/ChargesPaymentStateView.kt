/*
 * Payment-details screen states: Loading at first, then Success carrying the built rows.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class ChargesPaymentStateView {
    object Loading : ChargesPaymentStateView()
    data class Success(val details: List<CredentialRow>) : ChargesPaymentStateView()
}
