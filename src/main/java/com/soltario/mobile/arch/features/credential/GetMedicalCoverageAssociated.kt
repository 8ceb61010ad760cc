/*
 * Asks local storage whether a medical-coverage credential is associated and returns that Boolean
 * result.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getMedicalCoverageAssociated(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.MEDICAL_COVERAGE)
}
