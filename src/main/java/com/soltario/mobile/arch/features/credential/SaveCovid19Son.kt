/*
 * Stores a COVID vaccine response locally under a key built from the COVID_19_SON type and a
 * caller-given suffix.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CovidVaccineResponse
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.saveCovid19Son(response: CovidVaccineResponse, suffix: String) {
    // For suffix "a" the key is the type's string form plus "_a", which deleteCovid19Son must
    // rebuild exactly.
    val key = "${CredentialType.COVID_19_SON}_$suffix"
    localDataSource.saveCredential(response, null, element = key)
}
