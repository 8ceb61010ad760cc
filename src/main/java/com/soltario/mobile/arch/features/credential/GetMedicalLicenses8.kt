/*
 * Stores one MedicalLicensesResponse in the repository's local data source through saveCredential,
 * unlike GetMedicalCoverage8, which saves a whole list.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.MedicalLicensesResponse

class GetMedicalLicenses8(private val repository: CredentialsRepository) {
    suspend operator fun invoke(medicalLicenses: MedicalLicensesResponse) =
        repository.localDataSource.saveCredential(
            medicalLicenses
        )
}
