/*
 * Saves the given CannabisModel through the local data source's saveCredential, and this function
 * makes no remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CannabisModel

internal suspend fun CredentialsRepository.saveCannabis(item: CannabisModel) {
    localDataSource.saveCredential(item)
}
