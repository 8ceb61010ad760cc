/*
 * Asks local storage whether the ENACOM credential type is associated and returns the data
 * source's answer.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isEnacomAssociated() =
    localDataSource.isAssociatedCredential(CredentialType.CREDENTIAL_ENACOM)
