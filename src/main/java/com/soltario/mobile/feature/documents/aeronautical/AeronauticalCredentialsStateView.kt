/*
 * Lists the screen's three states. The sealed type lets the fragment's when handle each one
 * without an else branch.
 */
package com.soltario.mobile.feature.documents.aeronautical

import com.soltario.mobile.feature.credentials.model.CredentialRow

sealed class AeronauticalCredentialsStateView {
    object Loading : AeronauticalCredentialsStateView()

    class Success(
        val data: List<CredentialRow>,
    ) : AeronauticalCredentialsStateView()

    class Error(
        val exception: Exception,
    ) : AeronauticalCredentialsStateView()
}
