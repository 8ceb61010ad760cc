/*
 * Deletes the locally stored Prefecture credential through the repository's local data source and
 * returns nothing to the caller.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CredentialsRepositoryGetCredentialPrefecture9(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() {
        repository.localDataSource.deleteCredential(CredentialType.CREDENTIAL_PREFECTURE)
    }
}
