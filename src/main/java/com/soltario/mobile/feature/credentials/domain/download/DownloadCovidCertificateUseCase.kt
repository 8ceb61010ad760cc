/*
 * Fetches a COVID certificate for a given dni from CredentialDownloadRepository and hands the
 * response to the shared DownloadFileUseCase base, which gets fileWriter and crashAnalyticsManager
 * unchanged. Unlike the other download use cases here, its file name depends on the input.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.CovidCertificateResponse
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import org.koin.core.annotation.Factory

@Factory
class DownloadCovidCertificateUseCase(
    private val credentialDownloadRepository: CredentialDownloadRepository,
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) : DownloadFileUseCase<DownloadCovidCertificateUseCase.Params, CovidCertificateResponse>(fileWriter, crashAnalyticsManager) {

    /**
     * forceRefresh is handed to the repository as isMine: true asks for the holder's own
     * certificate, false for the child's with this dni.
     */
    override fun getDownloadFunction(): suspend Params.() -> Resource<CovidCertificateResponse> =
        { credentialDownloadRepository.downloadCovidCertificate(dni, forceRefresh) }

    /**
     * Only the pdf field of the response is returned as the value to write, and the other fields
     * are not used here.
     */
    override fun getApiService(): CovidCertificateResponse.() -> Any =
        { pdf }

    class Params(val dni: String, val forceRefresh: Boolean) : DownloadFileUseCase.IParams {
        /**
         * Putting dni in the name gives each person's certificate its own file name; for example,
         * dni 123 gives covid_123.
         */
        override val fileName: String = "covid_${dni}"
    }
}
