/*
 * Saves the given CovidVaccineResponse through the local data source's saveCredential, and this
 * function makes no remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CovidVaccineResponse

internal suspend fun CredentialsRepository.saveCovid19(item: CovidVaccineResponse) {
    localDataSource.saveCredential(item)
}
