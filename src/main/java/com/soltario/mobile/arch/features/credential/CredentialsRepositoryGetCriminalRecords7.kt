/*
 * Fetches the criminal-records credential from the remote data source and passes its Resource
 * wrapper through unchanged, without caching it.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.CriminalRecordsCredential

suspend fun CredentialsRepository.getCriminalRecords7(): Resource<CriminalRecordsCredential> {
    return remoteDataSource.getCriminalRecords()
}
