/*
 * Reads the locally stored CUD credentials, returning the local data source's getCredentials
 * result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CudCredentialsQuery(private val repository: CredentialsRepository) {
    suspend operator fun invoke() =
        repository.localDataSource.getCredentials(CredentialType.CUD)
}
