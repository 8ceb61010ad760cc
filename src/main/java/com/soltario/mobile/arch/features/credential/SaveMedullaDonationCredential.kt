/*
 * Persists a medulla donation credential as given through the local data source's saveCredential,
 * with no validation or transformation here.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.MedullaDonationCredential

suspend fun CredentialsRepository.saveMedullaDonationCredential(credential: MedullaDonationCredential) {
    localDataSource.saveCredential(credential)
}
