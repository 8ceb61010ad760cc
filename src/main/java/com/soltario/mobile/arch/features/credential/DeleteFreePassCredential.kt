/*
 * Removes the locally stored free-pass credential, looked up by its credential type.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteFreePassCredential() {
    return localDataSource.deleteCredential(CredentialType.FREE_PASS)
}
