/*
 * Deletes the stored PUBLIC_LAWYERS_GBA credential by delegating to the repository's local data
 * source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deletePublicLawyersGbaCredential() {
    localDataSource.deleteCredential(CredentialType.PUBLIC_LAWYERS_GBA)
}
