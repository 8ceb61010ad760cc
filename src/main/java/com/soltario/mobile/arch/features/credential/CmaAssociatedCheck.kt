/*
 * Asks the local data source whether a CMA credential is associated, returning
 * isAssociatedCredential's result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CmaAssociatedCheck(private val repository: CredentialsRepository) {
    suspend operator fun invoke() =
        repository.localDataSource.isAssociatedCredential(CredentialType.CMA)
}
