/*
 * Models the three states of the documents list: loading, a list of credential rows, or an
 * exception.
 */
package com.soltario.mobile.feature.documents

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class DocumentStateView {
    class Success(val credentials: List<CredentialRow>) : DocumentStateView()
    data class Error(val exception: Exception) : DocumentStateView()
    data object Loading : DocumentStateView()
}
