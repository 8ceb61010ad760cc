/*
 * Persists a nautical credential model locally by passing it unchanged to the local data source's
 * saveCredential.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.NauticalCredentialModel

suspend fun CredentialsRepository.saveNauticalCredential(credential: NauticalCredentialModel) {
    localDataSource.saveCredential(credential)
}
