/*
 * Fetches the ENACOM RAF credential remotely, forwarding forceSatelita, and returns the result
 * without storing it.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.fetchEnacomRafCredential(forceSatelita: Boolean) =
    remoteDataSource.getCredentialEnacomRaf(forceSatelita)
