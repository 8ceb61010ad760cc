/*
 * Reads stored credentials of type AERONAUTICAL from the local data source and returns its result
 * directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getLocalAeronauticalCredential() =
    localDataSource.getCredentials(CredentialType.AERONAUTICAL)
