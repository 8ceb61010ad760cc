/*
 * Asks the local data source whether a NAUTICAL credential is associated and returns its answer
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isNauticalCredentialAssociated() =
    localDataSource.isAssociatedCredential(CredentialType.NAUTICAL)
