/*
 * Fetches CUD data from the remote data source; unlike CmaRemoteFetch, it takes no refresh flag.
 */
package com.soltario.mobile.arch.features.credential

class CudRemoteFetch(private val repository: CredentialsRepository) {
    suspend operator fun invoke() =
        repository.remoteDataSource.getCUD()
}
