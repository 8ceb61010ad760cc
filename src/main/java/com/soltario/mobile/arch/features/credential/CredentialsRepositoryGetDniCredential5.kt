/*
 * Answers, from local storage only, whether a DNI credential is associated.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getDniCredential5(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.DNI)
}
