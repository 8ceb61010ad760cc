/*
 * Models the details screen as loading, a loaded list of credential rows, or an error that keeps
 * the HTTP code and exception.
 */
package com.soltario.mobile.feature.sons.fragment.details

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class SonDetailsStateView {
    class LoadSonDetail(val son: MutableList<CredentialRow>) : SonDetailsStateView()
    data class Error(
        val httpCode: Int,
        val exception: Exception,
    ) : SonDetailsStateView()

    object Loading : SonDetailsStateView()
}
