/*
 * Removes the locally stored transplanted credential through the local data source, keyed by
 * TRANSPLANTED.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend inline fun CredentialsRepository.deleteTransplantedCredential() {
    localDataSource.deleteCredential(CredentialType.TRANSPLANTED)
}
