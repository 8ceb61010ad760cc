/*
 * Fetches transplanted data from the remote data source without touching local storage.
 */
package com.soltario.mobile.arch.features.credential

internal suspend inline fun CredentialsRepository.getTransplantedRemote() =
    remoteDataSource.getTransplanted()
