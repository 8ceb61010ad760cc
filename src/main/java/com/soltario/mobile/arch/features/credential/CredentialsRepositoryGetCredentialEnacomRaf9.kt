/*
 * Removes the locally stored ENACOM RAF credential through the repository's local data source and
 * returns nothing to the caller.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CredentialsRepositoryGetCredentialEnacomRaf9(
    private val repository: CredentialsRepository,
) {
    suspend operator fun invoke() {
        repository.localDataSource.deleteCredential(CredentialType.CREDENTIAL_ENACOM_RAF)
    }
}
