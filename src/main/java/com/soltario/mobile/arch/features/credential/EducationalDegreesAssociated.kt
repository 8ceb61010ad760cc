/*
 * Asks the local data source whether an EDUCATION_DEGREES credential is associated, and returns
 * that check's result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class EducationalDegreesAssociated(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() =
        repository.localDataSource
            .isAssociatedCredential(credentialType = CredentialType.EDUCATION_DEGREES)
}
