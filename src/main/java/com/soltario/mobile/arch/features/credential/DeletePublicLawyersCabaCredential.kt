/*
 * Deletes the stored credential of type PUBLIC_LAWYERS_CAP by delegating to the repository's local
 * data source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deletePublicLawyersCabaCredential() {
    localDataSource.deleteCredential(CredentialType.PUBLIC_LAWYERS_CAP)
}
