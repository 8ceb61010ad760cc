/*
 * Removes one son's stored free-pass credential from local storage.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteFreePassSonCredential(son: Son) {
    // The key must match the one built when saving and reading this son's credential.
    return localDataSource.deleteCredential("${CredentialType.FREE_PASS_SON}_${son.dni}")
}
