/*
 * Removes the locally stored vaccines credential through the local data source, keyed by VACCINES.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend inline fun CredentialsRepository.deleteVaccinesCredential() {
    localDataSource.deleteCredential(CredentialType.VACCINES)
}
