/*
 * Job detail screen state: Loading, or Success with the rows to show.
 */
package com.soltario.mobile.feature.jobs

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class JobDetailsViewState {
    object Loading : JobDetailsViewState()
    data class Success(val details: List<CredentialRow>) : JobDetailsViewState()
}
