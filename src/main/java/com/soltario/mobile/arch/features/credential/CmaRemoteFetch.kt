/*
 * Fetches the CMA credential remotely, passing the refresh flag set when the instance was built.
 */
package com.soltario.mobile.arch.features.credential

class CmaRemoteFetch(private val repository: CredentialsRepository,
                     private val refresh: Boolean) {

    suspend operator fun invoke() =
        repository.remoteDataSource.getCMACredential(refresh)
}
