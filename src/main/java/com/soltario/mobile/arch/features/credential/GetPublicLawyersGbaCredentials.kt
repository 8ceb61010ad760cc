/*
 * Reads credentials of type PUBLIC_LAWYERS_GBA from the local data source and returns its result
 * as is.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getPublicLawyersGbaCredentials() = localDataSource.getCredentials(CredentialType.PUBLIC_LAWYERS_GBA)
