/*
 * Deletes the stored SYMBOL credential by delegating to the repository's local data source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteSymbolCredential() {
    localDataSource.deleteCredential(CredentialType.SYMBOL)
}
