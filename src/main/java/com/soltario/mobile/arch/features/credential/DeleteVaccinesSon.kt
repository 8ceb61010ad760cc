/*
 * Removes the stored VACCINES_SON credential for the given dni.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteVaccinesSon(dni: String) {
    // Same key as id 2 in CredentialKeySupplier.
    localDataSource.deleteCredential("${CredentialType.VACCINES_SON}_$dni")
}
