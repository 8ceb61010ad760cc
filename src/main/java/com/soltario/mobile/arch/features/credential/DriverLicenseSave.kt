/*
 * Saves a given DriverLicense through the repository's local data source; invoke returns Unit once
 * that save completes.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense

internal class DriverLicenseSave(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke(credential: DriverLicense) {
        repository.localDataSource.saveCredential(credential)
    }
}
