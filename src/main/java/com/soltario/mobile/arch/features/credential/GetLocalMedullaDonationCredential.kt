/*
 * Reads MEDULLA credentials from the local data source and returns whatever getCredentials yields,
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getLocalMedullaDonationCredential() =
    localDataSource.getCredentials(CredentialType.MEDULLA)
