/*
 * Koin-provided singleton that passes each certificate download straight to
 * CredentialDownloadDataSource and returns its result unchanged.
 */
package com.soltario.mobile.arch.features.download

import com.soltario.mobile.arch.features.download.remote.CredentialDownloadDataSource
import org.koin.core.annotation.Single

@Single
class CredentialDownloadRepository(val dataSource: CredentialDownloadDataSource) {

    suspend fun downloadCUIL() = dataSource.downloadCertificateCuil()

    suspend fun downloadCriminalRecords() = dataSource.downloadCertificateCriminalRecords()

    /**
     * The dni reaches the data source as sonId, which is not used when isMine is true.
     */
    suspend fun downloadCovidCertificate(dni: String, isMine: Boolean) =
        dataSource.downloadCovid19Certificate(dni, isMine)
}
