/*
 * Reads the stored CUIL credentials through the type-keyed getCredentials lookup of the local
 * source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUILCredential6() =
   localDataSource.getCredentials(CredentialType.CUIL)
