/*
 * Deletes the local ENACOM credential, keyed by the credential type alone with no suffix.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteEnacomCredential() {
    localDataSource.deleteCredential(CredentialType.CREDENTIAL_ENACOM)
}
