/*
 * Reads credentials of type SYMBOL from the local data source and returns its result as is.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getSymbolCredentials() = localDataSource.getCredentials(CredentialType.SYMBOL)
