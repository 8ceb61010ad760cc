/*
 * Fetches the ENACOM credential from the remote data source, passing forceSatelita through
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.fetchEnacomCredential(forceSatelita: Boolean) = remoteDataSource.getCredentialEnacom(forceSatelita)
