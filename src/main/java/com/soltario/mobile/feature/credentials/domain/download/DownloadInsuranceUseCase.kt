/*
 * Feeds an insurance credential that the caller already holds into the shared DownloadFileUseCase
 * flow, with no network request. Through the overrides, the base class gets two lambdas. The
 * provider wraps the credential in a successful Resource. The mapper picks out its pdf field.
 * Params names the file after the credential's patente.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.InsuranceCredential
import org.koin.core.annotation.Factory

@Factory
class DownloadInsuranceUseCase(
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) :
    DownloadFileUseCase<DownloadInsuranceUseCase.Params, InsuranceCredential>(fileWriter, crashAnalyticsManager) {

    override fun getDownloadFunction(): suspend (Params) -> Resource<InsuranceCredential> {
        return provider
    }

    override fun getApiService(): (InsuranceCredential) -> Any? {
        return resultMapper
    }

    /**
     * Never fails: the credential from Params is reported as a success unchanged.
     */
    private val provider: suspend (Params) -> Resource<InsuranceCredential> = { params ->
        Resource.success(params.insuranceCredential)
    }

    /**
     * The credential's base64 PDF is handed on as the download result.
     */
    private val resultMapper: (InsuranceCredential) -> Any? = { credential ->
        credential.pdf
    }

    class Params(val insuranceCredential: InsuranceCredential) : IParams {
        /**
         * Computed once, when Params is built. A patente of "AB123CD" gives
         * "seguro_automotor_AB123CD".
         */
        override val fileName: String = "seguro_automotor_" + insuranceCredential.patente
    }
}
