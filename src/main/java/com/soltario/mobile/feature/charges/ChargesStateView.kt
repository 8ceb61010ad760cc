/*
 * Charges-list states; Error and Success are plain classes, so each new instance is a distinct
 * StateFlow value.
 */
package com.soltario.mobile.feature.charges

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class ChargesStateView {
    object Loading : ChargesStateView()
    class Error : ChargesStateView()
    class Success(val credentials: List<CredentialRow>) : ChargesStateView()
}
