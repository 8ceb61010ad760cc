/*
 * Screen states for the sons list: Loading, Success with adapter rows, or Error with the exception
 * and its HTTP code.
 */
package com.soltario.mobile.feature.sons.fragment.list

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class SonsStateView {
    data class Success(val sons: List<CredentialRow>) : SonsStateView()
    data class Error(val exception: Exception, val httpCode: Int) : SonsStateView()

    object Loading : SonsStateView()
}
