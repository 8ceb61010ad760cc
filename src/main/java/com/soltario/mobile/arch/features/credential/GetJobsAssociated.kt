/*
 * Asks local storage whether a jobs credential is associated and returns that Boolean.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getJobsAssociated(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.JOBS)
}
