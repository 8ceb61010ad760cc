package com.soltario.mobile.arch.features.credential

/**
 * Persists the given coverage list locally; an empty list is passed through unchanged.
 */
class GetMedicalCoverage8(private val repository: CredentialsRepository){
    suspend operator fun invoke(coverage: List<MedicalCoverage>) = repository.localDataSource.saveCredentials(coverage)
}
