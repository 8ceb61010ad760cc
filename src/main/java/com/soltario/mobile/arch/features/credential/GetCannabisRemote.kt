/*
 * Fetches cannabis data from the remote data source and returns it without storing it locally.
 */
package com.soltario.mobile.arch.features.credential

internal suspend fun CredentialsRepository.getCannabisRemote() =
    remoteDataSource.getCannabis()
