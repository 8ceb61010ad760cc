/*
 * Checks whether a CANNABIS credential is associated locally and passes the local source's answer
 * straight through.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCannabis5(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.CANNABIS)
}
