/*
 * Removes the locally stored MEDULLA credential by delegating to the repository's local data
 * source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteMedullaDonationCredential() {
    localDataSource.deleteCredential(CredentialType.MEDULLA)
}
