/*
 * Removes the locally stored credential of type MEDICAL_PRESCRIPTIONS by delegating to the
 * repository's local data source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteMedicalPrescriptionsCredential() {
    localDataSource.deleteCredential(CredentialType.MEDICAL_PRESCRIPTIONS)
}
