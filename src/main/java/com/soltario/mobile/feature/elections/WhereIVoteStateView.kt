/*
 * Models what the fragment collects: a loading state, a failure with its cause, or the credential
 * rows to show.
 */
package com.soltario.mobile.feature.elections

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class WhereIVoteStateView {
    object Loading : WhereIVoteStateView()
    data class Error(val exception: Throwable) : WhereIVoteStateView()
    data class Success(val credentials: List<CredentialRow>) : WhereIVoteStateView()
}
