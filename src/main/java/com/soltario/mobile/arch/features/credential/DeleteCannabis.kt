/*
 * Asks the local data source to delete the credential under CredentialType.CANNABIS and does not
 * call the remote source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.deleteCannabis() {
    localDataSource.deleteCredential(CredentialType.CANNABIS)
}
