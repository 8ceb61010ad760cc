/*
 * Asks the repository's local data source whether a Prefecture credential is associated and
 * returns that call's result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CredentialsRepositoryGetCredentialPrefecture5(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() =
        repository.localDataSource.isAssociatedCredential(CredentialType.CREDENTIAL_PREFECTURE)
}
