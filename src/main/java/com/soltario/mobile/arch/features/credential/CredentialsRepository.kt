package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.mechanism.CredentialMechanism
import com.soltario.mobile.arch.features.credential.mechanism.CredentialsMechanism
import com.soltario.mobile.arch.features.credential.mechanism.CredentialsNearingExpirationMechanism
import com.soltario.mobile.arch.features.credential.remote.CredentialsRemoteDataSource
import org.koin.core.annotation.Single

/**
 * Single instance in the Koin graph. Every method builds a new mechanism per call and runs it
 * once, so the class holds no state beyond its data sources.
 */
@Single
class CredentialsRepository(
    val remoteDataSource: CredentialsRemoteDataSource,
    val localDataSource: CredentialLocalDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    val sessionManager: SessionManager,
) {

    /**
     * Only the expiry check of the stored credentials is supplied. There is no remote call, profile
     * or crash manager for this list, unlike the per-credential methods.
     */
    suspend fun getCredentialsNearingExpiration() = CredentialsNearingExpirationMechanism(
        {
            getCredentialsNearingExpiration2()
        }
    ).execute()

    /**
     * The lambda arguments are positional, and every call below keeps the same order: the crash
     * manager, the session check, the key (a CredentialType or an id), the global flag, the
     * association check, then the local read, the online fetch, the local save and the local
     * delete. Swapping two lambdas of the same type would still compile but would wire the wrong
     * source.
     */
    suspend fun getSymbol(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.SYMBOL },
        { isGlobal },
        { isSymbolAssociated() },
        { getSymbolCredentials() },
        { fetchSymbol(isGlobal) },
        { saveSymbolCredential(it) },
        { deleteSymbolCredential() },
    ).execute()

    suspend fun getCredentialEnacom(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CREDENTIAL_ENACOM },
        { isGlobal },
        { isEnacomAssociated() },
        { getEnacomCredentials() },
        { fetchEnacomCredential(isGlobal) },
        { saveEnacomCredential(it) },
        { deleteEnacomCredential() },
    ).execute()

    suspend fun getCredentialEnacomRaf(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CREDENTIAL_ENACOM_RAF },
        { isGlobal },
        { isEnacomRafAssociated() },
        { getEnacomRafCredentials() },
        { fetchEnacomRafCredential(isGlobal) },
        { saveEnacomRafCredential(it) },
        { CredentialsRepositoryGetCredentialEnacomRaf9(this)() },
    ).execute()

    suspend fun getCredentialNotaryCABA(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CREDENTIAL_NOTARY_CABA },
        { isGlobal },
        { CredentialsRepositoryGetCredentialNotaryCABA5(this)() },
        { CredentialsRepositoryGetCredentialNotaryCABA6(this)() },
        { CredentialsRepositoryGetCredentialNotaryCABA7(this, isGlobal)() },
        { CredentialsRepositoryGetCredentialNotaryCABA8(this)(it) },
        { CredentialsRepositoryGetCredentialNotaryCABA9(this)() },
    ).execute()

    suspend fun getCredentialPrefecture(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CREDENTIAL_PREFECTURE },
        { isGlobal },
        { CredentialsRepositoryGetCredentialPrefecture5(this)() },
        { CredentialsRepositoryGetCredentialPrefecture6(this)() },
        { CredentialsRepositoryGetCredentialPrefecture7(this, isGlobal)() },
        { CredentialsRepositoryGetCredentialPrefecture8(this)(it) },
        { CredentialsRepositoryGetCredentialPrefecture9(this)() },
    ).execute()

    suspend fun getFreePass(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.FREE_PASS },
        { isGlobal },
        { FreePassAssociated(this)() },
        { FreePassCredentials(this)() },
        { FreePassRemoteFetch(this, isGlobal)() },
        { FreePassSave(this)(it) },
        { deleteFreePassCredential() },
    ).execute()

    /**
     * The son itself is passed where the other credentials pass a CredentialType, and the same son
     * is handed to the local get, save and delete calls, so each child's free pass lives under its
     * own local entry. The association check always passes and the global flag is fixed to false,
     * unlike the holder's own getFreePass.
     */
    suspend fun getFreePassSon(son: Son) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { son },
        { false },
        { checkFreePassSonResult() },
        { getFreePassSonCredentials(son) },
        { getFreePassSonFromRemote(son) },
        { saveFreePassSonResponse(son, it) },
        { deleteFreePassSonCredential(son) },
    ).execute()

    /**
     * Uses CredentialsMechanism rather than CredentialMechanism, with the same argument order. A
     * true isGlobal downloads again even when the stored credential is still valid.
     */
    suspend fun getAeronauticalCredential(isGlobal: Boolean) = CredentialsMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.AERONAUTICAL },
        { isGlobal },
        { isAeronauticalAssociated() },
        { getLocalAeronauticalCredential() },
        { getRemoteAeronauticalCredential() },
        { saveAeronauticalCredentials(it) },
        { deleteAeronauticalCredential() },
    ).execute()

    /**
     * The key is CredentialType.PUBLIC_LAWYERS_CAP, the CABA entry.
     */
    suspend fun getPublicLawyersCABA(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.PUBLIC_LAWYERS_CAP },
        { isGlobal },
        { CredentialsRepositoryGetPublicLawyersCABA5(this)() },
        { CredentialsRepositoryGetPublicLawyersCABA6(this)() },
        { CredentialsRepositoryGetPublicLawyersCABA7(this, isGlobal)() },
        { savePublicLawyersCabaCredential(it) },
        { deletePublicLawyersCabaCredential() },
    ).execute()

    /**
     * Uses CredentialsMechanism while the CABA variant above uses CredentialMechanism.
     */
    suspend fun getPublicLawyersGBA(isGlobal: Boolean) = CredentialsMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.PUBLIC_LAWYERS_GBA },
        { isGlobal },
        { isPublicLawyersGbaAssociated() },
        { getPublicLawyersGbaCredentials() },
        { fetchPublicLawyersGba(isGlobal) },
        { savePublicLawyersGbaCredentials(it) },
        { deletePublicLawyersGbaCredential() },
    ).execute()

    suspend fun getAnmacCredentials(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CREDENTIAL_ANMAC },
        { isGlobal },
        { isAnmacAssociated() },
        { getLocalAnmacCredentials() },
        { AnmacCredentialsRemoteFetch(this, isGlobal)() },
        { AnmacCredentialSave(this)(it) },
        { AnmacCredentialDelete(this)() },
    ).execute()

    /**
     * There is no isGlobal parameter; the flag is always false for this credential.
     */
    suspend fun getTransplanted() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.TRANSPLANTED },
        { false },
        { isTransplantedAssociated() },
        { getTransplantedCredentials() },
        { getTransplantedRemote() },
        { saveTransplantedCredential(it) },
        { deleteTransplantedCredential() },
    ).execute()

    suspend fun getCannabis() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CANNABIS },
        { false },
        { getCannabis5() },
        { getCannabisLocal() },
        { getCannabisRemote() },
        { saveCannabis(it) },
        { deleteCannabis() },
    ).execute()

    /**
     * The online fetch builds the CUIL from the session profile instead of calling the gateway.
     */
    suspend fun getCUILCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CUIL },
        { false },
        { getCUILCredential5() },
        { getCUILCredential6() },
        { getCUILCredential7() },
        { getCUILCredential8(it) },
        { getCUILCredential9() },
    ).execute()

    suspend fun getProcedureSubsidyApplication() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.SUBSIDIES },
        { false },
        { CredentialsRepositoryGetProcedureSubsidyApplication5(this)() },
        { CredentialsRepositoryGetProcedureSubsidyApplication6(this)() },
        { CredentialsRepositoryGetProcedureSubsidyApplication7(this)() },
        { CredentialsRepositoryGetProcedureSubsidyApplication8(this)(it) },
        { CredentialsRepositoryGetProcedureSubsidyApplication9(this)() },
    ).execute()

    /**
     * The children code is both the key lambda and the argument to every local call, so entries
     * for different children stay separate. A different code here and in the local calls would
     * read and write another child's CUD.
     */
    suspend fun getCUDSon(childrenCode: String) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { childrenCode },
        { false },
        { getCUDSon5(childrenCode) },
        { getCUDSon6(childrenCode) },
        { getCUDSon7(childrenCode) },
        { getCUDSon8(it, childrenCode) },
        { getCUDSon9(childrenCode) },
    ).execute()

    /**
     * Keyed by children code exactly like getCUDSon; the association check always passes and the
     * global flag is always false.
     */
    suspend fun getCovid19Son(childrenCode: String) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { childrenCode },
        { false },
        { getCovid19SonPassthrough() },
        { getCovid19SonLocal(childrenCode) },
        { getCovid19SonRemote(childrenCode) },
        { saveCovid19Son(it, childrenCode) },
        { deleteCovid19Son(childrenCode) },
    ).execute()

    suspend fun getCovid19() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.COVID_19 },
        { false },
        { isCovid19Associated() },
        { getCovid19Local() },
        { getCovid19Remote() },
        { saveCovid19(it) },
        { deleteCovid19() },
    ).execute()

    /**
     * The prescription id stands in for the CredentialType, and the same id keys the local get,
     * save and delete, so each prescription detail is stored separately. The association check
     * always passes.
     */
    suspend fun getPrescriptionDetail(prescriptionId: String) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { prescriptionId },
        { false },
        { isPrescriptionDetailAvailable() },
        { getPrescriptionDetailFromLocal(prescriptionId) },
        { CredentialsRepositoryGetPrescriptionDetail7(this, prescriptionId)() },
        { CredentialsRepositoryGetPrescriptionDetail8(this, prescriptionId)(it) },
        { CredentialsRepositoryGetPrescriptionDetail9(this, prescriptionId)() },
    ).execute()

    /**
     * The local read always returns null here and the save and delete lambdas do nothing, so this
     * credential is never written to or read from the device store. Any stored copy has to come
     * from the online call alone.
     */
    suspend fun getPrescriptionCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.MEDICAL_PRESCRIPTIONS },
        { false },
        { isAssociatedCredential() },
        { getPrescriptionCredentialFromLocal() },
        { getPrescriptionCredentialFromRemote() },
        { savePrescriptionCredentialInLoca(it) },
        { deletePrescriptionCredentialInLoca() },
    ).execute()

    suspend fun getCUD() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CUD },
        { false },
        { CudAssociatedCheck(this)() },
        { CudCredentialsQuery(this)() },
        { CudRemoteFetch(this)() },
        { CudCredentialSave(this)(it) },
        { getCUD9() },
    ).execute()

    /**
     * Unlike most holder credentials here, the association check always passes; the online fetch
     * checks the association itself and answers 404 without it.
     */
    suspend fun getOrganDonationCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.ORGAN_DONATION },
        { false },
        { isOrganDonationCredentialAvailable() },
        { getOrganDonationCredentialFromLocal() },
        { getOrganDonationCredentialFromRemote() },
        { saveOrganDonationCredentialInLoca(it) },
        { deleteOrganDonationCredentialInLoca() },
    ).execute()

    suspend fun getMedullaDonationCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.MEDULLA },
        { false },
        { isMedullaDonationCredentialAssociated() },
        { getLocalMedullaDonationCredential() },
        { getRemoteMedullaDonationCredential() },
        { saveMedullaDonationCredential(it) },
        { deleteMedullaDonationCredential() },
    ).execute()

    /**
     * This is the only per-child credential that forwards the caller's isGlobal, both to the
     * mechanism and to the online call. The association check always passes, as for the other
     * children's credentials.
     */
    suspend fun getVaccinesSon(childrenCode: String, isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { childrenCode },
        { isGlobal },
        { shouldFetchVaccinesSon() },
        { getVaccinesSonCredentials(childrenCode) },
        { getVaccinesSonRemote(childrenCode, isGlobal) },
        { saveVaccinesSon(it, childrenCode) },
        { deleteVaccinesSon(childrenCode) },
    ).execute()

    suspend fun getJobs() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.JOBS },
        { false },
        { getJobsAssociated() },
        { getJobsCredentials() },
        { getJobsFromRemote() },
        { saveJobs(it) },
        { deleteJobsCredential() },
    ).execute()

    /**
     * The association check always passes even though this is the holder's own credential, while
     * isGlobal is still forwarded to the mechanism and to the online call.
     */
    suspend fun getVaccines(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.VACCINES },
        { isGlobal },
        { shouldFetchVaccines() },
        { getVaccinesCredentials() },
        { getVaccinesRemote(isGlobal) },
        { saveVaccinesResponse(it) },
        { deleteVaccinesCredential() },
    ).execute()

    /**
     * isGlobal reaches only the mechanism and the online call. The same holds for medical licenses, driver license, nautical
     * and CMA.
     */
    suspend fun getEducationalDegrees(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.EDUCATION_DEGREES },
        { isGlobal },
        { EducationalDegreesAssociated(this)() },
        { EducationalDegreesCredentials(this)() },
        { EducationalDegreesRemoteFetch(this, isGlobal)() },
        { EducationalDegreesSave(this)(it) },
        { EducationalDegreesDelete(this)() },
    ).execute()

    suspend fun getMedicalPrescriptions() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.MEDICAL_PRESCRIPTIONS },
        { false },
        { GetMedicalPrescriptions5(this)() },
        { GetMedicalPrescriptions6(this)() },
        { GetMedicalPrescriptions7(this)() },
        { saveMedicalPrescriptions(it) },
        { deleteMedicalPrescriptionsCredential() },
    ).execute()

    /**
     * Uses CredentialsMechanism, like the aeronautical, GBA lawyers and ART credentials.
     */
    suspend fun getMedicalCoverage() = CredentialsMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.MEDICAL_COVERAGE },
        { false },
        { getMedicalCoverageAssociated() },
        { GetMedicalCoverage6(this)() },
        { GetMedicalCoverage7(this)() },
        { GetMedicalCoverage8(this)(it) },
        { GetMedicalCoverage9(this)() },
    ).execute()

    /**
     * The key is CredentialType.MEDICAL_LICENSES, spelled with "LICENSES".
     */
    suspend fun getMedicalLicenses(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.MEDICAL_LICENSES },
        { isGlobal },
        { GetMedicalLicenses5(this)() },
        { GetMedicalLicenses6(this)() },
        { GetMedicalLicenses7(this, isGlobal)() },
        { GetMedicalLicenses8(this)(it) },
        { GetMedicalLicenses9(this)() },
    ).execute()

    /**
     * Uses CredentialsMechanism, and the key is CredentialType.ART.
     */
    suspend fun getART() = CredentialsMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.ART },
        { false },
        { isARTAssociated() },
        { getLocalART() },
        { getRemoteART() },
        { saveART(it) },
        { deleteART() },
    ).execute()

    /**
     * The key is CredentialType.DRIVER_LICENSE.
     */
    suspend fun getDriverLicense(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.DRIVER_LICENSE },
        { isGlobal },
        { getDriverLicense5() },
        { getDriverLicense6() },
        { DriverLicenseRemoteFetch(this, isGlobal)() },
        { DriverLicenseSave(this)(it) },
        { DriverLicenseDelete(this)() },
    ).execute()

    suspend fun getCriminalRecords() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CRIMINAL_RECORDS },
        { false },
        { getCriminalRecords5() },
        { getCriminalRecords6() },
        { getCriminalRecords7() },
        { getCriminalRecords8(it) },
        { getCriminalRecords9() },
    ).execute()

    /**
     * Same shape as the prescription credential: the local read is fixed to null and save and
     * delete are no-ops, so the DNI credential is never persisted through the local data source.
     */
    suspend fun getDniCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.DNI },
        { false },
        { getDniCredential5() },
        { getDniCredential6() },
        { getDniCredential7() },
        { getDniCredential8(it) },
        { getDniCredential9() },
    ).execute()

    suspend fun getNauticalCredential(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.NAUTICAL },
        { isGlobal },
        { isNauticalCredentialAssociated() },
        { getLocalNauticalCredential() },
        { getRemoteNauticalCredential(isGlobal) },
        { saveNauticalCredential(it) },
        { deleteNauticalCredentialInLoca() },
    ).execute()

    suspend fun getCMACredential(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { sessionManager.getSession() },
        { CredentialType.CMA },
        { isGlobal },
        { CmaAssociatedCheck(this)() },
        { CmaCredentialsQuery(this)() },
        { CmaRemoteFetch(this, isGlobal)() },
        { CmaCredentialSave(this)(it) },
        { CmaCredentialDelete(this)() },
    ).execute()

    /**
     * These rows are built on the device, so the local data source answers them directly, without a
     * mechanism or a network call.
     */
    suspend fun getMyVehiclesAnnouncement() = localDataSource.getMyVehiclesAnnouncement()

    suspend fun getProcedure() = localDataSource.getProcedure()

    suspend fun getProcedureFreePass() = localDataSource.getProcedureFreePass()

    suspend fun getProcedureSymbol() = localDataSource.getProcedureSymbol()

    suspend fun getVaccineInformation() = localDataSource.getVaccines()

    suspend fun getVaccineSonInformation() = localDataSource.getVaccinesSon()

    suspend fun getImages() = localDataSource.getImages()

}
