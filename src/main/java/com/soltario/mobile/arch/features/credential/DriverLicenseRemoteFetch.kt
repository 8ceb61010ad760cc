/*
 * Fetches the driver license from the remote data source, passing the forceRefresh flag fixed at
 * construction.
 */
package com.soltario.mobile.arch.features.credential

internal class DriverLicenseRemoteFetch(
    private val repository: CredentialsRepository,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() = repository.remoteDataSource.getDriverLicense(forceRefresh)
}
