/*
 * Stores a TransplantedCredential locally by handing it unchanged to the local data source's
 * saveCredential.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.TransplantedCredential

internal suspend inline fun CredentialsRepository.saveTransplantedCredential(transplantedCredential: TransplantedCredential) {
    localDataSource.saveCredential(transplantedCredential)
}
