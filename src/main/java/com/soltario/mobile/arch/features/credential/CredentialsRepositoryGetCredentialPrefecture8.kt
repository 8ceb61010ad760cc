/*
 * Saves a Prefecture credential supplied by the caller in the repository's local data source and
 * returns nothing.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.PrefectureCredential

class CredentialsRepositoryGetCredentialPrefecture8(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke(credential: PrefectureCredential) {
        repository.localDataSource.saveCredential(credential)
    }
}
