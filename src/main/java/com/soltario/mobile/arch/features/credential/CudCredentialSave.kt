/*
 * Passes the given CudCredential unchanged to the local data source's saveCredential, without any
 * remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CudCredential

class CudCredentialSave(private val repository: CredentialsRepository) {
    suspend operator fun invoke(credentialsModel: CudCredential) {
        repository.localDataSource.saveCredential(credentialsModel)
    }
}
