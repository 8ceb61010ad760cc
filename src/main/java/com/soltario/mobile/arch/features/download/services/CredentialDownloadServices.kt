/*
 * Declares Retrofit endpoints that fetch downloadable documents. Every call is a suspending GET
 * that returns a Response wrapper, so callers must check the status and body themselves, because
 * Retrofit does not throw on non-2xx codes.
 */
package com.soltario.mobile.arch.features.download.services

import com.soltario.mobile.arch.features.credential.domain.model.CovidCertificateResponse
import com.soltario.mobile.arch.features.download.domain.DownloadCriminalRecordsResponse
import com.soltario.mobile.arch.features.download.domain.DownloadCuilResponse
import com.soltario.mobile.arch.features.download.domain.DownloadEducationalDegreeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CredentialDownloadServices {

    /**
     * Retrofit URL-encodes the id into this path segment, so a value containing a slash stays a
     * single segment.
     */
    @GET("educacion-titulos/api/v1/descargarTitulo/{id}")
    suspend fun downloadEducationalDegree(@Path("id") id: String): Response<DownloadEducationalDegreeResponse>

    @GET("constancia-cuil/api/v1/constancia-cuil")
    suspend fun downloadCertificateCuil(): Response<DownloadCuilResponse>

    @GET("reincidencia/api/v1/miCertificadoAntecedentesDescargar")
    suspend fun downloadCertificateCriminalRecords(): Response<DownloadCriminalRecordsResponse>

    @GET("api/v1/obtenerMiVacunaCertificado")
    suspend fun downloadMyCovid19Certificate() : Response<CovidCertificateResponse>

    /**
     * The dni argument is appended as a query parameter, so "123" produces a request ending in
     * ?dni=123.
     */
    @GET("api/v1/obtenerCertificadoMenor")
    suspend fun downloadSonCovid19Certificate(@Query(value = "dni") dni: String): Response<CovidCertificateResponse>

}
