/*
 * Saves the given criminal-records credential through the local data source; it reads nothing.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.CriminalRecordsCredential

suspend fun CredentialsRepository.getCriminalRecords8(credential: CriminalRecordsCredential) {
    localDataSource.saveCredential(credential)
}
