/*
 * Saves a Notary CABA credential supplied by the caller in the repository's local data source and
 * returns nothing.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.NotaryCABACredential

class CredentialsRepositoryGetCredentialNotaryCABA8(
    private val repository: CredentialsRepository,
) {
    suspend operator fun invoke(credential: NotaryCABACredential) {
        repository.localDataSource.saveCredential(credential)
    }
}
