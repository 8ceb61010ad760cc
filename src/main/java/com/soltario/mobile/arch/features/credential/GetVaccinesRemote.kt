/*
 * Fetches vaccines from the remote data source, passing isOtpEnabled through unchanged.
 */
package com.soltario.mobile.arch.features.credential

internal suspend inline fun CredentialsRepository.getVaccinesRemote(isOtpEnabled: Boolean) =
    remoteDataSource.getVaccines(isOtpEnabled)
