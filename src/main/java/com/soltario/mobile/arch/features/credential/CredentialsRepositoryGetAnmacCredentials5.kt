/*
 * Asks the local data source whether a credential of type CREDENTIAL_ANMAC is associated and
 * returns its answer.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isAnmacAssociated() =
    localDataSource.isAssociatedCredential(CredentialType.CREDENTIAL_ANMAC)
