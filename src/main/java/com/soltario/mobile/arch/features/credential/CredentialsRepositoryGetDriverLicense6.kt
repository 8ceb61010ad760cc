package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense
import com.soltario.mobile.arch.features.credential.enums.CredentialType

/**
 * Reads the driver license from local storage only and returns null when none is stored.
 */
suspend fun CredentialsRepository.getDriverLicense6(): DriverLicense? {
    return localDataSource.getCredentials(CredentialType.DRIVER_LICENSE)
}
