/*
 * Feeds a SymbolCredential that the caller already holds into the shared DownloadFileUseCase flow,
 * with no network request. Through the overrides, the base class gets two lambdas. The provider
 * wraps the credential in a successful Resource. The mapper picks out credencialPdf. Params
 * supplies a fixed file name.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import org.koin.core.annotation.Factory

@Factory
class DownloadSymbolUseCase(
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) :
    DownloadFileUseCase<DownloadSymbolUseCase.Params, SymbolCredential>(fileWriter, crashAnalyticsManager) {

    override fun getDownloadFunction(): suspend (Params) -> Resource<SymbolCredential> {
        return provider
    }

    override fun getApiService(): (SymbolCredential) -> Any? {
        return resultMapper
    }

    /**
     * Cannot fail: the credential from Params is returned unchanged as a success.
     */
    private val provider: suspend (Params) -> Resource<SymbolCredential> = { params ->
        Resource.success(params.symbolCredential)
    }

    /**
     * The credential's base64 PDF is handed on as the download result.
     */
    private val resultMapper: (SymbolCredential) -> Any? = { credential ->
        credential.credencialPdf
    }

    class Params(val symbolCredential: SymbolCredential) : IParams {
        /**
         * A constant getter, so every symbol download gets "constancia_de_simbolo" whatever the
         * credential.
         */
        override val fileName: String
            get() = "constancia_de_simbolo"
    }
}
