/*
 * Fetches the locally stored driver-license credential as its generic base type, which may be
 * null.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getDriverLicense6(): CredentialObject? {
    return localDataSource.getCredentials(CredentialType.DRIVER_LICENSE)
}
