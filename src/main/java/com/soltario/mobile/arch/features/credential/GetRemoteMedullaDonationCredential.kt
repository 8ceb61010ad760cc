/*
 * Fetches the medulla donation credential from the remote data source; nothing is saved locally
 * here.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.getRemoteMedullaDonationCredential() =
    remoteDataSource.getMedullaDonationCredential()
