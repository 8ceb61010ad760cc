/*
 * Downloads the criminal records certificate from CredentialDownloadRepository. The subclass
 * defines only the fetch, the response mapping and the file name; the rest lives in
 * DownloadFileUseCase, which gets fileWriter and crashAnalyticsManager as given.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import com.soltario.mobile.arch.features.download.domain.DownloadCriminalRecordsResponse
import org.koin.core.annotation.Factory

@Factory
class DownloadCriminalRecordsUseCase(
    private val credentialDownloadRepository: CredentialDownloadRepository,
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) : DownloadFileUseCase<DownloadCriminalRecordsUseCase.Params, DownloadCriminalRecordsResponse>(fileWriter, crashAnalyticsManager) {

    /**
     * The repository call takes no parameters, so Params only carries the file name.
     */
    override fun getDownloadFunction(): suspend Params.() -> Resource<DownloadCriminalRecordsResponse> =
        { credentialDownloadRepository.downloadCriminalRecords() }

    /**
     * The response's base64 PDF is returned as the value to write.
     */
    override fun getApiService(): DownloadCriminalRecordsResponse.() -> Any =
        { pdf }

    class Params : DownloadFileUseCase.IParams {
        /**
         * This is a constant, so every criminal records download reports the same file name.
         */
        override val fileName: String = "certificado_antecedentes_penales"
    }
}
