/*
 * Hands the given AnmacCredentialsModel unchanged to the local data source's saveCredential,
 * returning nothing and making no remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel

class AnmacCredentialSave(private val repository: CredentialsRepository) {
    suspend operator fun invoke(credentialsModel: AnmacCredentialsModel) {
        repository.localDataSource.saveCredential(credentialsModel)
    }
}
