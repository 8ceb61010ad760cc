/*
 * Stores a CUIL credential locally and relies on saveCredential's defaults for every argument but
 * the credential.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CUILCredential

internal suspend fun CredentialsRepository.getCUILCredential8(credential: CUILCredential) {
    localDataSource.saveCredential(credential)
}
