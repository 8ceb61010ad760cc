/*
 * Fetches remote data through getVaccinesSon for one document number, forwarding isOtpEnabled
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

internal suspend inline fun CredentialsRepository.getVaccinesSonRemote(
    documentNumber: String,
    isOtpEnabled: Boolean
) =
    remoteDataSource.getVaccinesSon(documentNumber, isOtpEnabled)
