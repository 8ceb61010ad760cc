/*
 * Reads the transplanted credentials from local storage, returning whatever the local data source
 * gives.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend inline fun CredentialsRepository.getTransplantedCredentials() =
    localDataSource.getCredentials(CredentialType.TRANSPLANTED)
