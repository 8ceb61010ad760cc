/*
 * Models the credentials screen as loading, loaded rows, or a failed load carrying its exception.
 */
package com.soltario.mobile.feature.documents.anmac

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class AnmacCredentialsStateView {
    class Success(val data: List<CredentialRow>) : AnmacCredentialsStateView()
    class Error(val exception: Exception) : AnmacCredentialsStateView()
    object Loading : AnmacCredentialsStateView()
}
