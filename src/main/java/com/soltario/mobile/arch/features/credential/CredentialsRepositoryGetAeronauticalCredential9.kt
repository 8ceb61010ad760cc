/*
 * Removes locally stored credentials of type AERONAUTICAL through the local data source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteAeronauticalCredential() {
    localDataSource.deleteCredential(CredentialType.AERONAUTICAL)
}
