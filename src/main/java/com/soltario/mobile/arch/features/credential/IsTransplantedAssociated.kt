/*
 * Asks the local data source whether a TRANSPLANTED credential is associated and returns its
 * answer.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend inline fun CredentialsRepository.isTransplantedAssociated() =
    localDataSource.isAssociatedCredential(CredentialType.TRANSPLANTED)
