/*
 * Writes the caller's list of MedicalCoverageCredential items to the repository's local data
 * source in a single saveCredentials call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.MedicalCoverageCredential

class GetMedicalCoverage8(private val repository: CredentialsRepository){
    suspend operator fun invoke(coverage: List<MedicalCoverageCredential>) = repository.localDataSource.saveCredentials(coverage)
}
