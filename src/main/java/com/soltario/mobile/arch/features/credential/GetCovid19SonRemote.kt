/*
 * Fetches a COVID-19 son credential remotely, passing secret through unchanged as the only
 * argument.
 */
package com.soltario.mobile.arch.features.credential

internal suspend fun CredentialsRepository.getCovid19SonRemote(secret: String) =
    remoteDataSource.getCovid19Son(secret)
