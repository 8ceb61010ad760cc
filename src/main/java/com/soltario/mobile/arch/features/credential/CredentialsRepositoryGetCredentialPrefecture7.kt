/*
 * Fetches the Prefecture credential from the repository's remote data source.
 */
package com.soltario.mobile.arch.features.credential

class CredentialsRepositoryGetCredentialPrefecture7(
    private val repository: CredentialsRepository,
    private val refresh: Boolean
) {
    /**
     * The refresh flag, fixed when the object is built, is passed as the refresher named argument.
     */
    suspend operator fun invoke() =
        repository.remoteDataSource.getCredentialPrefecture(refresher = refresh)
}
