/*
 * Requests medical prescriptions from the remote data source; unlike GetMedicalLicenses7, no wait
 * flag is passed.
 */
package com.soltario.mobile.arch.features.credential

class GetMedicalPrescriptions7(private val repository: CredentialsRepository) {
    suspend operator fun invoke() = repository.remoteDataSource.getMedicalPrescriptions()
}
