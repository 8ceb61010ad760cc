/*
 * Writes out the PDF of a cannabis credential that the caller already holds. The download step
 * makes no repository call; it only wraps the CannabisCredential from Params in a success
 * Resource.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.CannabisCredential
import org.koin.core.annotation.Factory

@Factory
class DownloadCannabisUseCase(
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager,
) : DownloadFileUseCase<DownloadCannabisUseCase.Params, CannabisCredential>(fileWriter, crashAnalyticsManager) {

    override fun getDownloadFunction(): suspend Params.() -> Resource<CannabisCredential> =
        { Resource.success(cannabisCredential) }

    /**
     * The credential's base64 PDF is what gets written.
     */
    override fun getApiService(): CannabisCredential.() -> Any? = { credencialPdf }

    /**
     * The credential must be given at construction, while fileName is the same constant for every
     * credential.
     */
    class Params(val cannabisCredential: CannabisCredential) : DownloadFileUseCase.IParams {
        override val fileName: String = "certificado_reprocann"
    }
}
