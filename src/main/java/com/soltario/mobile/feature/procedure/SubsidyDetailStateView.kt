/*
 * The three states of the detail screen; only Success carries rows, and Loading and Error are
 * singletons.
 */
package com.soltario.mobile.feature.procedure

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class SubsidyDetailStateView {
    object Loading : SubsidyDetailStateView()

    data class Success(val details: List<CredentialRow>) : SubsidyDetailStateView()

    object Error : SubsidyDetailStateView()
}
