package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CriminalRecordsCredential
import com.soltario.mobile.arch.features.credential.enums.CredentialType

/**
 * Reads the criminal records credential from local storage only and returns null when none is
 * stored.
 */
suspend fun CredentialsRepository.getCriminalRecords6(): CriminalRecordsCredential? {
    return localDataSource.getCredentials(CredentialType.CRIMINAL_RECORDS)
}
