/*
 * Removes the locally stored jobs credential, keyed by the jobs credential type.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteJobsCredential() {
    return localDataSource.deleteCredential(CredentialType.JOBS)
}
