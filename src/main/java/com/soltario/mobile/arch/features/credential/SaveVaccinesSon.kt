/*
 * Stores a VaccinesResponse locally under the VACCINES_SON key for the given dni.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.VaccinesResponse
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.saveVaccinesSon(response: VaccinesResponse, dni: String) {
    // This key equals the one deleteVaccinesSon removes, so that call clears what this one saves.
    localDataSource.saveCredential(response, null, "${CredentialType.VACCINES_SON}_$dni")
}
