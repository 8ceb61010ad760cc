/*
 * Deletes the locally stored educational degrees credential by calling the local data source with
 * the EDUCATION_DEGREES type.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class EducationalDegreesDelete(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() {
        repository.localDataSource
            .deleteCredential(type = CredentialType.EDUCATION_DEGREES)
    }
}
