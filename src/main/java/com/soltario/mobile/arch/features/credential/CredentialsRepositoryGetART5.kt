/*
 * Asks the local data source whether a credential of type ART is associated and returns its
 * answer.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isARTAssociated() =
    localDataSource.isAssociatedCredential(CredentialType.ART)
