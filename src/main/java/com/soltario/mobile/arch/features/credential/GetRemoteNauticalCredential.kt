/*
 * Fetches the nautical credential remotely, passing refreshCache straight through to the remote
 * data source.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.getRemoteNauticalCredential(refreshCache: Boolean) =
    remoteDataSource.getNauticalCredential(refreshCache)
