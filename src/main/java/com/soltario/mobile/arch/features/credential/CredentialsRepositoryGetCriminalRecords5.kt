/*
 * Answers, from local storage only, whether a criminal-records credential is associated.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getCriminalRecords5(): Boolean {
    return localDataSource.isAssociatedCredential(CredentialType.CRIMINAL_RECORDS)
}
