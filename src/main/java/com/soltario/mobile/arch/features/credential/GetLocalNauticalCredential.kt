/*
 * Reads NAUTICAL credentials from the local data source and returns its result unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getLocalNauticalCredential() =
    localDataSource.getCredentials(CredentialType.NAUTICAL)
