/*
 * Asks the local data source whether a FREE_PASS credential is associated, and returns that
 * check's result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class FreePassAssociated(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() =
        repository.localDataSource
            .isAssociatedCredential(credentialType = CredentialType.FREE_PASS)
}
