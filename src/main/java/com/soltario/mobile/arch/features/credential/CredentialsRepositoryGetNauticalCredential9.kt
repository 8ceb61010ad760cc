/*
 * Removes the locally stored NAUTICAL credential through localDataSource.deleteCredential, awaited
 * as a suspend call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteNauticalCredentialInLoca() {
    localDataSource.deleteCredential(CredentialType.NAUTICAL)
}
