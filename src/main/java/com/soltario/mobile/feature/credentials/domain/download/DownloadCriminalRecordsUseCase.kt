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
     * Takes no arguments, so the repository alone decides whose records are fetched.
     */
    override val provider: suspend Params.() -> Resource =
        { credentialDownloadRepository.downloadCriminalRecords() }

    /**
     * The whole response object is returned as the value to write.
     */
    override val apiService: DownloadCriminalRecordsResponse.() -> Any =
        { this }

    class Params : DownloadFileUseCase.IParams {
        /**
         * Fixed file name; a new download reuses the same name as earlier ones.
         */
        override val fileName: String = "certificado_antecedentes_penales"
    }
}
