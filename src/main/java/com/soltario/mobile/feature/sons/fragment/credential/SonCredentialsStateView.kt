/*
 * Screen states for a son's credential list: loading, an error with its exception and HTTP code,
 * or the loaded rows.
 */
package com.soltario.mobile.feature.sons.fragment.credential

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class SonCredentialsStateView {
    object Loading: SonCredentialsStateView()
    data class Error(val exception: Exception, val httpCode: Int): SonCredentialsStateView()
    data class LoadCredentials(val credentials: List<CredentialRow>): SonCredentialsStateView()
}
