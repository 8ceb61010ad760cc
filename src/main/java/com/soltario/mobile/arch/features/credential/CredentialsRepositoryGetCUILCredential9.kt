/*
 * Removes the locally stored CUIL credential by its type and makes no remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUILCredential9() {
    localDataSource.deleteCredential(CredentialType.CUIL)
}
