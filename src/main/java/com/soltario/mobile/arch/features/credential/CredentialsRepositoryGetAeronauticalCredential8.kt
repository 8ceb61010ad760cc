/*
 * Persists the given aeronautical credential models through the same saveCredentials call that the
 * ART save uses.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.AeronauticalCredentialModel

suspend fun CredentialsRepository.saveAeronauticalCredentials(credentials: List<AeronauticalCredentialModel>) {
    localDataSource.saveCredentials(credentials)
}
