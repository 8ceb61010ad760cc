/*
 * Stores a medical prescription response locally by handing the whole response object to
 * saveCredential without conversion.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescriptionResponse

suspend fun CredentialsRepository.saveMedicalPrescriptions(response: MedicalPrescriptionResponse) {
    localDataSource.saveCredential(response)
}
