/*
 * Reads the stored ENACOM RAF credentials from the local data source, without contacting the
 * remote one.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getEnacomRafCredentials() =
    localDataSource.getCredentials(CredentialType.CREDENTIAL_ENACOM_RAF)
