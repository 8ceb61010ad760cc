/*
 * Asks the local data source to delete the stored CMA credential, returning nothing.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class CmaCredentialDelete(private val repository: CredentialsRepository){
    suspend operator fun invoke() {
        repository.localDataSource.deleteCredential(CredentialType.CMA)
    }
}
