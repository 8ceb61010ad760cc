/*
 * Removes locally stored credentials of type ART through the local data source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteART() {
    localDataSource.deleteCredential(CredentialType.ART)
}
