/*
 * Saves a son's CUD credential locally under the per-son key that getCUDSon6 reads and getCUDSon9
 * deletes.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUDSon8(credential: SonCudCredential, sonId: String) {
        // The same sonId must be used here and when reading, or the stored entry will not be
        // found.
        localDataSource.saveCredential(credential, null, element = "${CredentialType.CUD_SON}_$sonId")
}
