/*
 * Asks the local data source whether a CUD credential is associated, returning its result
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CudAssociatedCheck(private val repository: CredentialsRepository) {
    suspend operator fun invoke() =
        repository.localDataSource.isAssociatedCredential(CredentialType.CUD)
}
