/*
 * Downloads the CUIL certificate through CredentialDownloadRepository and leaves the rest to the
 * shared DownloadFileUseCase base, which gets fileWriter and crashAnalyticsManager as passed. This
 * subclass supplies only three things: how to fetch, which response field to take, and the file
 * name.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import com.soltario.mobile.arch.features.download.domain.DownloadCuilResponse
import org.koin.core.annotation.Factory

@Factory
class DownloadCUILUseCase(
    private val cuilRepository: CredentialDownloadRepository,
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager,
) : DownloadFileUseCase<DownloadCUILUseCase.Params, DownloadCuilResponse>(fileWriter, crashAnalyticsManager) {

    /**
     * Params carries no data, so the repository call takes no arguments.
     */
    override fun getDownloadFunction(): suspend Params.() -> Resource<DownloadCuilResponse> =
        { cuilRepository.downloadCUIL() }

    /**
     * The response's base64 PDF is what gets written.
     */
    override fun getApiService(): DownloadCuilResponse.() -> Any =
        { pdf }

    class Params : DownloadFileUseCase.IParams {
        override val fileName: String = "constancia_de_cuil"
    }

}
