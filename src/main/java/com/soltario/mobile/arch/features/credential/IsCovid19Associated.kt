/*
 * Asks the local data source whether the CredentialType.COVID_19 credential is associated and does
 * not consult the remote source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.isCovid19Associated() =
    localDataSource.isAssociatedCredential(CredentialType.COVID_19)
