/*
 * Asks the repository's local data source whether a MEDICAL_LICENSES credential is associated,
 * returning whatever isAssociatedCredential yields.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

class GetMedicalLicenses5(private val repository: CredentialsRepository){
    suspend operator fun invoke() = repository.localDataSource.isAssociatedCredential(CredentialType.MEDICAL_LICENSES)
}
