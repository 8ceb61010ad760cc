/*
 * Fetches the ART credential from the remote data source and returns its result.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.getRemoteART() =
    remoteDataSource.getART()
