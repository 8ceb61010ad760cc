/*
 * Declares the Retrofit endpoints that fetch credential and record data, with one suspend GET
 * method per resource. Each method returns the raw Retrofit Response, so callers check the status
 * code and body themselves. Retrofit generates the implementation, and calling a method from a
 * coroutine sends the request and suspends until it finishes. An HTTP error status comes back
 * inside the Response rather than as an exception, and body() is then null. Many methods send a
 * refresh flag as a query parameter, and the dni variants add a dni query parameter. The interface
 * holds no state, so its methods can be called in any order.
 */
package com.soltario.mobile.arch.features.credential.services

import com.soltario.mobile.arch.features.credential.domain.model.AeronauticalCredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel
import com.soltario.mobile.arch.features.credential.domain.model.ArtCredential
import com.soltario.mobile.arch.features.credential.domain.model.CMACredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.CannabisModel
import com.soltario.mobile.arch.features.credential.domain.model.CovidVaccineResponse
import com.soltario.mobile.arch.features.credential.domain.model.CriminalRecordsCredential
import com.soltario.mobile.arch.features.credential.domain.model.CudCredential
import com.soltario.mobile.arch.features.credential.domain.model.DriverLicense
import com.soltario.mobile.arch.features.credential.domain.model.EducationalDegreesCredential
import com.soltario.mobile.arch.features.credential.domain.model.EnacomCredential
import com.soltario.mobile.arch.features.credential.domain.model.EnacomRafCredential
import com.soltario.mobile.arch.features.credential.domain.model.FreePassResponse
import com.soltario.mobile.arch.features.credential.domain.model.MedicalCoverageCredential
import com.soltario.mobile.arch.features.credential.domain.model.MedicalLicensesResponse
import com.soltario.mobile.arch.features.credential.domain.model.MedicalPrescriptionResponse
import com.soltario.mobile.arch.features.credential.domain.model.MedullaDonationCredential
import com.soltario.mobile.arch.features.credential.domain.model.NauticalCredentialModel
import com.soltario.mobile.arch.features.credential.domain.model.NotaryCABACredential
import com.soltario.mobile.arch.features.credential.domain.model.OrganDonationCredential
import com.soltario.mobile.arch.features.credential.domain.model.PrefectureCredential
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionDetailBundleResponse
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSubsidyApplicationModel
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationCapFed
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationPBA
import com.soltario.mobile.arch.features.credential.domain.model.SonCudCredential
import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential
import com.soltario.mobile.arch.features.credential.domain.model.TransplantedCredential
import com.soltario.mobile.arch.features.credential.domain.model.VaccinesResponse
import com.soltario.mobile.arch.features.credential.domain.model.jobs.Jobs

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve against the base URL's path. Paths that start with "/"
 * replace that path and resolve from the host root. The two styles below therefore reach different
 * URLs whenever the base URL has a path.
 */
interface CredentialsService {

    /**
     * The non-null Boolean is always sent, as refresh=true or refresh=false.
     */
    @GET("aeronautica/api/v2/cma")
    suspend fun getCMACredential(@Query("refresh") refresh: Boolean): Response<CMACredentialModel>

    /**
     * No query parameters. The body is a JSON array, so on success body() is a List, and on an
     * error status it is null.
     */
    @GET("aeronautica/api/v2/licencias")
    suspend fun getAeronauticalCredential(): Response<List<AeronauticalCredentialModel>>

    @GET("colegio-abogados/api/v2/credencial")
    suspend fun getPublicLawyersGBA(@Query("refresh") refresh: Boolean): Response<List<PublicLawyersAssociationPBA>>

    @GET("colegio-abogados/api/v2/caba/credencial")
    suspend fun getPublicLawyersCABA(@Query("refresh") refresh: Boolean): Response<PublicLawyersAssociationCapFed>

    /**
     * Because of the leading slash, this path resolves from the host root and ignores any path in
     * the base URL.
     */
    @GET("/escribanos/api/v1/credencialEscribanos")
    suspend fun getCredentialNotaryCABA(@Query("refresh") refresh: Boolean): Response<NotaryCABACredential>

    @GET("seguridad-vial/api/v2/licencia-nacional-digital")
    suspend fun getDriverLicense(@Query("refresh") refresh: Boolean): Response<DriverLicense>

    @GET("api/v2/licencia-nautica/credencial")
    suspend fun getNauticalCredential(@Query("refresh") refresh: Boolean): Response<NauticalCredentialModel>

    @GET("/prefectura/api/v1/credencialCostera")
    suspend fun getCredentialPrefecture(@Query("refresh") refresh: Boolean): Response<PrefectureCredential>

    @GET("/enacom/api/v1/obtenerCredencial")
    suspend fun getCredentialEnacom(@Query("refresh") refresh: Boolean): Response<EnacomCredential>

    @GET("/enacom/api/v1/obtenerCredencialRaf")
    suspend fun getCredentialEnacomRaf(@Query("refresh") refresh: Boolean): Response<EnacomRafCredential>

    @GET("nomivac/api/v1/misVacunas")
    suspend fun getVaccines(@Query("refresh") refresh: Boolean): Response<VaccinesResponse>

    @GET("educacion-titulos/api/v1/titulos")
    suspend fun getEducationalDegrees(@Query("refresh") refresh: Boolean): Response<EducationalDegreesCredential>

    /**
     * Takes no refresh flag, so every call sends exactly the same URL.
     */
    @GET("reincidencia/api/v1/miCertificadoAntecedentes")
    suspend fun getCriminalRecords(): Response<CriminalRecordsCredential>

    @GET("andis-simbolo/obtener")
    suspend fun getSymbol(@Query("refresh") refresh: Boolean): Response<SymbolCredential>

    /**
     * Same path as getVaccines, and only the added dni parameter tells the two requests apart.
     * Query order follows parameter order, so dni="123" with refresh=true sends
     * nomivac/api/v1/misVacunas?dni=123&refresh=true.
     */
    @GET("nomivac/api/v1/misVacunas")
    suspend fun getVaccinesSon(
        @Query("dni") dni: String,
        @Query("refresh") refresh: Boolean
    ): Response<VaccinesResponse>

    @GET("medico/api/v1/misMatriculas")
    suspend fun getMedicalLicenses(@Query("refresh") refresh: Boolean): Response<MedicalLicensesResponse>

    @GET("/salud-prescripcion/api/v1/prescripciones")
    suspend fun getMedicalPrescriptions(): Response<MedicalPrescriptionResponse>

    /**
     * Retrofit URL-encodes cuir before it replaces {cuir}. A value containing "/" is therefore
     * sent as %2F rather than adding a path segment.
     */
    @GET("/salud-prescripcion/api/v1/prescripciones/{cuir}")
    suspend fun getPrescriptionDetail(@Path("cuir") cuir: String): Response<PrescriptionDetailBundleResponse>

    @GET("salud-obra-social/api/v1/consultarCobertura")
    suspend fun getMedicalCoverage(): Response<List<MedicalCoverageCredential>>

    @GET("incucai/api/v2/credencial_medula")
    suspend fun getMedullaDonationCredential(): Response<MedullaDonationCredential>

    @GET("incucai/api/v2/credencial_organos")
    suspend fun getOrganDonationCredential(): Response<OrganDonationCredential>

    @GET("incucai/api/v2/credencial_transplantado")
    suspend fun getTransplanted(): Response<TransplantedCredential>

    @GET("andis-cud/api/v1/obtenerMiCertificadoCUD")
    suspend fun getCUD(): Response<CudCredential>

    /**
     * dni is the only query parameter here, with no refresh flag, unlike getVaccinesSon.
     */
    @GET("andis-cud/api/v1/obtenerCertificadoCUDMenor")
    suspend fun getCUDSon(@Query("dni") dni: String): Response<SonCudCredential>

    @GET("minfra-paselibre/api/v2/paselibre")
    suspend fun getFreePass(@Query("refresh") refresh: Boolean): Response<FreePassResponse>

    /**
     * Shares getFreePass's path but sends only dni and never refresh, so this request carries no
     * refresh value at all.
     */
    @GET("minfra-paselibre/api/v2/paselibre")
    suspend fun getFreePassSon(@Query("dni") dni: String): Response<FreePassResponse>

    /**
     * Like getNauticalCredential's path, this one starts at api/ with no service segment before
     * it.
     */
    @GET("api/v1/obtenerMisVacunas")
    suspend fun getCovid19(): Response<CovidVaccineResponse>

    @GET("api/v1/obtenerVacunasMenor")
    suspend fun getCovid19Son(@Query("dni") dni: String): Response<CovidVaccineResponse>

    @GET("cannabis/api/v1/credencial")
    suspend fun getCannabis(): Response<CannabisModel>

    @GET("afip-mis-aportes/api/v1/misAportes")
    suspend fun getJobs(): Response<Jobs>

    @GET("subsidios/api/v1/obtenerNivelSubsidio")
    suspend fun getSubsidy(): Response<ProcedureSubsidyApplicationModel>

    @GET("srt-art/api/v2/credencial")
    suspend fun getART(): Response<List<ArtCredential>>

    @GET("/anmac/api/v1/obtenerPermisos")
    suspend fun getAnmacCredentials(): Response<AnmacCredentialsModel>
}
