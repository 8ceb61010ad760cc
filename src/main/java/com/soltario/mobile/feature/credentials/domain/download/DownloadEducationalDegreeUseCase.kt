/*
 * Unlike the neighbouring download use cases, fetches the PDF remotely. The provider asks the data
 * source of CredentialDownloadRepository for the degree by its id. The mapper picks the pdf field
 * out of the response. Both lambdas reach DownloadFileUseCase through the two overrides. Params
 * derives the file name from the degree title.
 */
package com.soltario.mobile.feature.credentials.domain.download

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.features.credential.domain.model.Certificado
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import com.soltario.mobile.arch.features.download.domain.DownloadEducationalDegreeResponse
import org.koin.core.annotation.Factory

@Factory
class DownloadEducationalDegreeUseCase(
    private val educationalDegreeRepository: CredentialDownloadRepository,
    fileWriter: FileWriter,
    crashAnalyticsManager: CrashAnalyticsManager
) :
    DownloadFileUseCase<DownloadEducationalDegreeUseCase.Params, DownloadEducationalDegreeResponse>(
        fileWriter,
        crashAnalyticsManager
    ) {

    override fun getDownloadFunction(): suspend (Params) -> Resource<DownloadEducationalDegreeResponse> {
        return provider
    }

    override fun getApiService(): (DownloadEducationalDegreeResponse) -> Any? {
        return resultMapper
    }

    /**
     * The repository's Resource is returned as is, so an error result from the data source reaches
     * the base class unchanged. The id is sent as a string.
     */
    private val provider: suspend (Params) -> Resource<DownloadEducationalDegreeResponse> = { params ->
        educationalDegreeRepository.dataSource.downloadEducationalDegree(params.degree.id.toString())
    }

    /**
     * The response's base64 PDF is handed on as the download result.
     */
    private val resultMapper: (DownloadEducationalDegreeResponse) -> Any? = { response ->
        response.pdf
    }

    class Params(val degree: Certificado) : IParams {
        /**
         * Built once, when Params is constructed. Only spaces are swapped, so "Licenciado en
         * Letras" gives "titulo_educativo_Licenciado_en_Letras". When tituloObtenido is null,
         * string concatenation appends the text "null".
         */
        override val fileName: String =
            "titulo_educativo_" + degree.tituloObtenido?.replace(" ", "_")
    }
}
