/*
 * Requests medical coverage from the repository's remote data source; invoke suspends and takes no
 * arguments.
 */
package com.soltario.mobile.arch.features.credential

class GetMedicalCoverage7(private val repository: CredentialsRepository) {
    suspend operator fun invoke() = repository.remoteDataSource.getMedicalCoverage()
}
