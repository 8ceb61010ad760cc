/*
 * Reads the credentials stored under CredentialType.CANNABIS from the local data source and
 * returns that result as it is.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCannabisLocal() =
    localDataSource.getCredentials(CredentialType.CANNABIS)
