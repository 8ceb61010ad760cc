/*
 * Persists the given ART credentials through the local data source's shared saveCredentials call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.ArtCredential

suspend fun CredentialsRepository.saveART(credentials: List<ArtCredential>) {
    localDataSource.saveCredentials(credentials)
}
