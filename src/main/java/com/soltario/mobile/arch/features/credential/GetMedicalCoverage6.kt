/*
 * Reads the MEDICAL_COVERAGE credentials kept in the repository's local data source; invoke
 * suspends, so call it from a coroutine.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class GetMedicalCoverage6(private val repository: CredentialsRepository) {
    suspend operator fun invoke() = repository.localDataSource.getCredentials(CredentialType.MEDICAL_COVERAGE)
}
