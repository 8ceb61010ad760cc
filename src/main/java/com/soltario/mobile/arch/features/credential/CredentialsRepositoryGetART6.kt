/*
 * Reads stored credentials of type ART from the local data source and returns its result directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getLocalART() =
    localDataSource.getCredentials(CredentialType.ART)
