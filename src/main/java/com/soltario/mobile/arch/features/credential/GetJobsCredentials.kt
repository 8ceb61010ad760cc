/*
 * Reads the stored jobs credentials from local storage, keyed by credential type.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getJobsCredentials() =
    localDataSource.getCredentials(CredentialType.JOBS)
