/*
 * Reads the FREE_PASS credentials from the repository's local data source and returns its result
 * directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class FreePassCredentials(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() =
        repository.localDataSource.getCredentials(type = CredentialType.FREE_PASS)
}
