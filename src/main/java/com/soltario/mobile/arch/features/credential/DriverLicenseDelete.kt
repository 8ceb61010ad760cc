/*
 * Deletes the locally stored driver license by calling the repository's local data source with the
 * DRIVER_LICENSE type.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class DriverLicenseDelete(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke() {
        repository.localDataSource.deleteCredential(type = CredentialType.DRIVER_LICENSE)
    }
}
