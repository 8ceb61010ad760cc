/*
 * Fetches ANMAC credentials from the remote data source, passing the refresh flag fixed when the
 * instance was built.
 */
package com.soltario.mobile.arch.features.credential

class AnmacCredentialsRemoteFetch(private val repository: CredentialsRepository,
                                  private val refresh: Boolean) {

    suspend operator fun invoke() =
        repository.remoteDataSource.getAnmacCredentials(refresh)
}
