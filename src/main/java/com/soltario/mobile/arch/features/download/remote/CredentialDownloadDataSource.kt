/*
 * Remote data source that runs each certificate download through BaseDataSource's getResult, with
 * CredentialDownloadServices making the request. Koin creates a fresh instance for each injection.
 */
package com.soltario.mobile.arch.features.download.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.features.download.services.CredentialDownloadServices
import org.koin.core.annotation.Factory

@Factory
class CredentialDownloadDataSource(
    private val service: CredentialDownloadServices
) : BaseDataSource() {
    suspend fun downloadCertificateCriminalRecords() = getResult {
        service.downloadCertificateCriminalRecords()
    }

    suspend fun downloadCertificateCuil() = getResult {
        service.downloadCertificateCuil()
    }

    /**
     * When isMine is true the own-certificate endpoint is called and sonId is dropped. Otherwise
     * sonId goes to downloadSonCovid19Certificate.
     */
    suspend fun downloadCovid19Certificate(sonId: String, isMine: Boolean) = getResult {
        if (isMine) {
            service.downloadMyCovid19Certificate()
        } else {
            service.downloadSonCovid19Certificate(sonId)
        }
    }

    suspend fun downloadEducationalDegree(degreeId: String) = getResult {
        service.downloadEducationalDegree(degreeId)
    }
}
