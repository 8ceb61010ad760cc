/*
 * Jobs list state: Loading, Error with its exception, or Jobs holding credential rows.
 */
package com.soltario.mobile.feature.jobs

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class JobsStateView {
    object Loading : JobsStateView()
     data class Error(val exception: Exception) : JobsStateView()
    data class Jobs(val credentials: List<CredentialRow>) : JobsStateView()
}
