/*
 * Fetches the aeronautical credential from the remote data source and returns its result.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.getRemoteAeronauticalCredential() =
    remoteDataSource.getAeronauticalCredential()
