/*
 * Feeds a SonCudCredential that the caller already holds into the shared DownloadFileUseCase flow,
 * with no network request. Through the overrides, the base class gets two lambdas. The provider
 * wraps the credential in a successful Resource. The mapper picks out cudPdf64. Unlike the fixed
 * name in the CUD use case, Params names the file after numeroDni.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import org.koin.core.annotation.Factory

@Factory
class DownloadSonCudUseCase(
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) :
    DownloadFileUseCase<DownloadSonCudUseCase.Params, SonCudCredential>(fileWriter, crashAnalyticsManager) {

    override fun getDownloadFunction(): suspend (Params) -> Resource<SonCudCredential> {
        return provider
    }

    override fun getApiService(): (SonCudCredential) -> Any? {
        return resultMapper
    }

    /**
     * Never fails: whatever credential Params carries is returned as a success.
     */
    private val provider: suspend (Params) -> Resource<SonCudCredential> = { params ->
        Resource.success(params.sonCudCredential)
    }

    /**
     * The credential's base64 PDF is handed on as the download result.
     */
    private val resultMapper: (SonCudCredential) -> Any? = { credential ->
        credential.cudPdf64
    }

    class Params(val sonCudCredential: SonCudCredential) : IParams {
        /**
         * Evaluated once, at construction. A numeroDni of 12345678 gives
         * "certificado_cud_12345678", which keeps credentials with different numeroDni under
         * different names.
         */
        override val fileName: String = "certificado_cud_" + sonCudCredential.numeroDni
    }
}
