/*
 * Reads the Notary CABA credentials from the repository's local data source and passes that call's
 * result straight back.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CredentialsRepositoryGetCredentialNotaryCABA6(
    private val repository: CredentialsRepository,
) {
    suspend operator fun invoke() =
        repository.localDataSource.getCredentials(CredentialType.CREDENTIAL_NOTARY_CABA)
}
