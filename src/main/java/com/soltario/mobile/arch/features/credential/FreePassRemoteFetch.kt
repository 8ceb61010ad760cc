/*
 * Fetches the free pass from the remote data source, forwarding the forceRefresh flag given at
 * construction.
 */
package com.soltario.mobile.arch.features.credential

internal class FreePassRemoteFetch(
    private val repository: CredentialsRepository,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() = repository.remoteDataSource.getFreePass(forceRefresh)
}
