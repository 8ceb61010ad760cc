/*
 * Answers, from local storage only, whether a driver-license credential is associated.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getDriverLicense5(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.DRIVER_LICENSE)
}
