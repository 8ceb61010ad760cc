/*
 * Reads stored credentials of type CREDENTIAL_ANMAC from the local data source and returns its
 * result directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getLocalAnmacCredentials() =
    localDataSource.getCredentials(CredentialType.CREDENTIAL_ANMAC)
