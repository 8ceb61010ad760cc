/*
 * Reads the EDUCATION_DEGREES credentials from the repository's local data source and returns its
 * result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class EducationalDegreesCredentials(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() =
        repository.localDataSource.getCredentials(type = CredentialType.EDUCATION_DEGREES)
}
