/*
 * Passes the given CMACredentialModel unchanged to the local data source's saveCredential, without
 * any remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CMACredentialModel

class CmaCredentialSave(private val repository: CredentialsRepository) {
    suspend operator fun invoke(credentialsModel: CMACredentialModel) {
        repository.localDataSource.saveCredential(credentialsModel)
    }
}
