/*
 * Deletes one son's locally stored CUD credential, using the key format of getCUDSon6 and
 * getCUDSon8.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUDSon9(sonId: String) {
    localDataSource.deleteCredential("${CredentialType.CUD_SON}_$sonId")
}
