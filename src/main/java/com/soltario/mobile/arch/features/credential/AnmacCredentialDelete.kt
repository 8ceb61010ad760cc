/*
 * Use case that asks the repository's local data source to delete the credential stored under
 * CredentialType.CREDENTIAL_ANMAC.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class AnmacCredentialDelete(private val repository: CredentialsRepository) {
    suspend operator fun invoke() {
        repository.localDataSource.deleteCredential(CredentialType.CREDENTIAL_ANMAC)
    }
}
