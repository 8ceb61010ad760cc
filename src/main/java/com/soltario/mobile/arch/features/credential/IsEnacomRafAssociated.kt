/*
 * Asks local storage whether the ENACOM RAF credential type is associated and returns that answer
 * directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isEnacomRafAssociated() =
    localDataSource.isAssociatedCredential(CredentialType.CREDENTIAL_ENACOM_RAF)
