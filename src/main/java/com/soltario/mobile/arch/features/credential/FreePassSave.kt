/*
 * Saves a given FreePassResponse through the repository's local data source; invoke returns Unit
 * after that call completes.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.FreePassResponse

internal class FreePassSave(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke(credential: FreePassResponse) {
        repository.localDataSource.saveCredential(credential)
    }
}
