/*
 * Reports whether a CUIL credential is associated in local storage and returns that boolean
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUILCredential5(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.CUIL)
}
