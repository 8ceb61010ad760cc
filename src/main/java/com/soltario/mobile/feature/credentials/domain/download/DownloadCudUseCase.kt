/*
 * Feeds a CUD credential that the caller already holds into the shared DownloadFileUseCase flow,
 * with no network request. Through the two overrides, the base class gets two lambdas. The
 * provider wraps the credential in a successful Resource. The mapper picks out cudPdf64. Params
 * supplies the file name.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.CudCredential
import org.koin.core.annotation.Factory

@Factory
class DownloadCudUseCase(
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) :
    DownloadFileUseCase<DownloadCudUseCase.Params, CudCredential>(fileWriter, crashAnalyticsManager) {

    override fun getDownloadFunction(): suspend (Params) -> Resource<CudCredential> {
        return provider
    }

    override fun getApiService(): (CudCredential) -> Any? {
        return resultMapper
    }

    /**
     * This cannot report failure: whatever credential Params carries is returned as a success.
     */
    private val provider: suspend (Params) -> Resource<CudCredential> = { params ->
        Resource.success(params.cudCredential)
    }

    /**
     * The credential's base64 PDF is handed on as the download result.
     */
    private val resultMapper: (CudCredential) -> Any? = { credential ->
        credential.cudPdf64
    }

    class Params(val cudCredential: CudCredential) : IParams {
        /**
         * A fixed getter, so every CUD download gets the same name whatever the credential.
         */
        override val fileName: String
            get() = "certificado_cud"
    }
}
