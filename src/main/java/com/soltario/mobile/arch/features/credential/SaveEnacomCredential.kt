/*
 * Saves an ENACOM credential locally; unlike the COVID save, it passes no element key.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.EnacomCredential

suspend fun CredentialsRepository.saveEnacomCredential(credential: EnacomCredential) {
    localDataSource.saveCredential(credential)
}
