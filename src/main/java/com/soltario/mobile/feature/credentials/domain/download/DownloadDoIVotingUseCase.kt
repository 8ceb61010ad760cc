/*
 * Feeds an electoral-roll PadronCredential that the caller already holds into the shared
 * DownloadFileUseCase flow, with no network request. Through the overrides, the base class gets
 * two lambdas. The provider wraps the credential in a successful Resource. The mapper picks out
 * its pdf field. Params supplies the file name.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import org.koin.core.annotation.Factory

@Factory
class DownloadDoIVotingUseCase(
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) :
    DownloadFileUseCase<DownloadDoIVotingUseCase.Params, PadronCredential>(fileWriter, crashAnalyticsManager) {

    override fun getDownloadFunction(): suspend (Params) -> Resource<PadronCredential> {
        return provider
    }

    override fun getApiService(): (PadronCredential) -> Any? {
        return resultMapper
    }

    /**
     * Always succeeds: the credential passed in Params is returned unchanged inside the Resource.
     */
    private val provider: suspend (Params) -> Resource<PadronCredential> = { params ->
        Resource.success(params.electoralRoll)
    }

    /**
     * The credential's base64 PDF is handed on as the download result.
     */
    private val resultMapper: (PadronCredential) -> Any? = { credential ->
        credential.pdf
    }

    class Params(val electoralRoll: PadronCredential) : IParams {
        /**
         * A constant getter, so downloads for different credentials all share the name
         * "donde_voto".
         */
        override val fileName: String
            get() = "donde_voto"
    }
}
