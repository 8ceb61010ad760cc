/*
 * Stores a VaccinesResponse locally by handing it unchanged to the local data source's
 * saveCredential.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.VaccinesResponse

internal suspend inline fun CredentialsRepository.saveVaccinesResponse(vaccinesResponse: VaccinesResponse) {
    localDataSource.saveCredential(vaccinesResponse)
}
