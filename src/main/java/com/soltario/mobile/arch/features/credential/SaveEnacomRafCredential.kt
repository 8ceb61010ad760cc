/*
 * Saves an ENACOM RAF credential to local storage, passing only the credential and no explicit
 * key.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.EnacomRafCredential

suspend fun CredentialsRepository.saveEnacomRafCredential(credential: EnacomRafCredential) {
    localDataSource.saveCredential(credential)
}
