/*
 * Deletes the MEDICAL_LICENSES credential from the repository's local data source; invoke suspends
 * and returns deleteCredential's result.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class GetMedicalLicenses9(private val repository: CredentialsRepository) {
    suspend operator fun invoke() = repository.localDataSource.deleteCredential(CredentialType.MEDICAL_LICENSES)
}
