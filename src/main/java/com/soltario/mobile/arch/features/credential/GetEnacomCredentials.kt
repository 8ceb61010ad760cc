/*
 * Reads the stored ENACOM credentials from the local data source, with no remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getEnacomCredentials() = localDataSource.getCredentials(CredentialType.CREDENTIAL_ENACOM)
