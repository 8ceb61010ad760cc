/*
 * Asks the local data source whether a SYMBOL credential is associated and returns its answer
 * directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isSymbolAssociated() = localDataSource.isAssociatedCredential(CredentialType.SYMBOL)
