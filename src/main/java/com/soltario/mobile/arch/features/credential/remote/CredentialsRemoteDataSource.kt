/*
 * Gives the credential feature one suspend method per credential kind. Each forwards its arguments
 * unchanged to the matching CredentialsService call and runs that call through getResult from
 * BaseDataSource, so callers receive the outcome wrapped as a Resource rather than the raw service
 * response. The injected service is the only instance data, no state is kept between calls, and
 * the methods may be called in any order.
 */
package com.soltario.mobile.arch.features.credential.remote

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.AnmacCredentialsModel
import com.soltario.mobile.arch.features.credential.services.CredentialsService
import org.koin.core.annotation.Factory
import retrofit2.http.Query

/**
 * Koin's factory scope builds a new instance for each injection request; since the class holds
 * only the service, separate instances behave alike.
 */
@Factory
class CredentialsRemoteDataSource(private val credentialsService: CredentialsService) : BaseDataSource() {
    // The refresh flag is accepted but not forwarded to the service.
    suspend fun getAnmacCredentials(@Query("refresh") refresh: Boolean): Resource<AnmacCredentialsModel> = getResult {
        credentialsService.getAnmacCredentials()
    }

    suspend fun getOrganDonationCredential() = getResult {
        credentialsService.getOrganDonationCredential()
    }

    /**
     * The token is passed through exactly as given; nothing in this method checks it for emptiness
     * or format before the service receives it.
     */
    suspend fun getPrescriptionDetail(token: String) = getResult {
        credentialsService.getPrescriptionDetail(token)
    }

    /**
     * The refresher flag goes to the service as is, so whether fresh data is fetched is decided
     * outside this class; the same holds for every method below that takes refresher.
     */
    suspend fun getPublicLawyersCABA(refresher: Boolean) = getResult {
        credentialsService.getPublicLawyersCABA(refresher)
    }

    suspend fun getPublicLawyersGBA(refresher: Boolean) = getResult {
        credentialsService.getPublicLawyersGBA(refresher)
    }

    suspend fun getSubsidy() = getResult {
        credentialsService.getSubsidy()
    }

    suspend fun getSymbol(refresher: Boolean) = getResult {
        credentialsService.getSymbol(refresher)
    }

    suspend fun getTransplanted() = getResult {
        credentialsService.getTransplanted()
    }

    suspend fun getVaccines(refresher: Boolean) = getResult {
        credentialsService.getVaccines(refresher)
    }

    /**
     * Of the methods taking sonId, this is the only one that also forwards a refresher flag; the
     * id and the flag both reach the service untouched.
     */
    suspend fun getVaccinesSon(sonId: String, refresher: Boolean) = getResult {
        credentialsService.getVaccinesSon(sonId, refresher)
    }

    suspend fun getART() = getResult {
        credentialsService.getART()
    }

    suspend fun getAeronauticalCredential() = getResult {
        credentialsService.getAeronauticalCredential()
    }

    suspend fun getCMACredential(refresher: Boolean) = getResult {
        credentialsService.getCMACredential(refresher)
    }

    suspend fun getCUD() = getResult {
        credentialsService.getCUD()
    }

    suspend fun getCUDSon(sonId: String) = getResult {
        credentialsService.getCUDSon(sonId)
    }

    suspend fun getCannabis() = getResult {
        credentialsService.getCannabis()
    }

    suspend fun getCovid19() = getResult {
        credentialsService.getCovid19()
    }

    suspend fun getCovid19Son(sonId: String) = getResult {
        credentialsService.getCovid19Son(sonId)
    }

    suspend fun getCredentialEnacom(refresher: Boolean) = getResult {
        credentialsService.getCredentialEnacom(refresher)
    }

    suspend fun getCredentialEnacomRaf(refresher: Boolean) = getResult {
        credentialsService.getCredentialEnacomRaf(refresher)
    }

    suspend fun getCredentialNotaryCABA(refresher: Boolean) = getResult {
        credentialsService.getCredentialNotaryCABA(refresher)
    }

    suspend fun getCredentialPrefecture(refresher: Boolean) = getResult {
        credentialsService.getCredentialPrefecture(refresher)
    }

    suspend fun getCriminalRecords() = getResult {
        credentialsService.getCriminalRecords()
    }

    suspend fun getDriverLicense(refresher: Boolean) = getResult {
        credentialsService.getDriverLicense(refresher)
    }

    suspend fun getEducationalDegrees(refresher: Boolean) = getResult {
        credentialsService.getEducationalDegrees(refresher)
    }

    suspend fun getFreePass(refresher: Boolean) = getResult {
        credentialsService.getFreePass(refresher)
    }

    /**
     * getFreePass forwards refresher, but this sonId variant takes no flag, so the service call
     * here is made without one.
     */
    suspend fun getFreePassSon(sonId: String) = getResult {
        credentialsService.getFreePassSon(sonId)
    }

    suspend fun getJobs() = getResult {
        credentialsService.getJobs()
    }

    suspend fun getMedicalCoverage() = getResult {
        credentialsService.getMedicalCoverage()
    }

    suspend fun getMedicalLicenses(refresher: Boolean) = getResult {
        credentialsService.getMedicalLicenses(refresher)
    }

    suspend fun getMedicalPrescriptions() = getResult {
        credentialsService.getMedicalPrescriptions()
    }

    suspend fun getMedullaDonationCredential() = getResult {
        credentialsService.getMedullaDonationCredential()
    }

    /**
     * Adding a credential follows the same pattern as this last method: a matching
     * CredentialsService method plus a getResult wrapper that forwards its arguments unchanged.
     */
    suspend fun getNauticalCredential(refresher: Boolean) = getResult {
        credentialsService.getNauticalCredential(refresher)
    }

}
