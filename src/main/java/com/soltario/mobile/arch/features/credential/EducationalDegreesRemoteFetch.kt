/*
 * Fetches educational degrees from the remote data source, passing the forceRefresh flag fixed at
 * construction.
 */
package com.soltario.mobile.arch.features.credential

internal class EducationalDegreesRemoteFetch(
    private val repository: CredentialsRepository,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() = repository.remoteDataSource.getEducationalDegrees(forceRefresh)
}
