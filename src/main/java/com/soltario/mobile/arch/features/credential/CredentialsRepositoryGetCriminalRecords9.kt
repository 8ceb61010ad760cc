/*
 * Deletes the locally stored criminal-records credential and returns nothing.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getCriminalRecords9() {
    localDataSource.deleteCredential(CredentialType.CRIMINAL_RECORDS)
}
