package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.domain.model.Son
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
    private val dataSource: CredentialsRemoteDataSource,
    private val dataLocalSource: CredentialLocalDataSource,
    private val crashAnalyticsManager: CrashAnalyticsManager,
    private val sessionManager: SessionManager,
) {

    /**
     * Only the remote call is supplied. There is no local cache, profile or crash manager for this
     * list, unlike the per-credential methods.
     */
    suspend fun getCredentialsNearingExpiration() = CredentialsNearingExpirationMechanism(
        {
            dataSource.getCredentialsNearingExpiration()
        }
    ).execute()

    /**
     * The lambda arguments are positional, and every call below keeps the same order: the crash
     * manager, a remote fetch that takes the mechanism's argument, the key (a CredentialType or an
     * id), the global flag, the session profile, then the local read, the online fetch, the local
     * save and the local delete. Swapping two lambdas of the same type would still compile but
     * would wire the wrong source.
     */
    suspend fun getSymbol(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getSymbol(it) },
        { CredentialType.SYMBOL },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getSymbol() },
        { dataSource.getSymbolOnline(isGlobal) },
        { dataLocalSource.saveSymbol(it) },
        { dataLocalSource.deleteSymbol() },
    ).execute()

    suspend fun getCredentialEnacom(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCredentialEnacom(it) },
        { CredentialType.ENACOM },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCredentialEnacom() },
        { dataSource.getCredentialEnacomOnline(isGlobal) },
        { dataLocalSource.saveCredentialEnacom(it) },
        { dataLocalSource.deleteCredentialEnacom() },
    ).execute()

    suspend fun getCredentialEnacomRaf(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCredentialEnacomRaf(it) },
        { CredentialType.RAF },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCredentialEnacomRaf() },
        { dataSource.getCredentialEnacomRafOnline(isGlobal) },
        { dataLocalSource.saveCredentialEnacomRaf(it) },
        { dataLocalSource.deleteCredentialEnacomRaf() },
    ).execute()

    suspend fun getCredentialNotaryCABA(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCredentialNotaryCABA(it) },
        { CredentialType.NOTARY_CABA },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCredentialNotaryCABA() },
        { dataSource.getCredentialNotaryCABAOnline(isGlobal) },
        { dataLocalSource.saveCredentialNotaryCABA(it) },
        { dataLocalSource.deleteCredentialNotaryCABA() },
    ).execute()

    suspend fun getCredentialPrefecture(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCredentialPrefecture(it) },
        { CredentialType.PREFECTURE },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCredentialPrefecture() },
        { dataSource.getCredentialPrefectureOnline(isGlobal) },
        { dataLocalSource.saveCredentialPrefecture(it) },
        { dataLocalSource.deleteCredentialPrefecture() },
    ).execute()

    suspend fun getFreePass(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getFreePass(it) },
        { CredentialType.FREE_PASS },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getFreePass() },
        { dataSource.getFreePassOnline(isGlobal) },
        { dataLocalSource.saveFreePass(it) },
        { dataLocalSource.deleteFreePass() },
    ).execute()

    /**
     * The son itself is passed where the other credentials pass a CredentialType, and the same son
     * is handed to the local get, save and delete calls, so each child's free pass lives under its
     * own local entry. The profile lambda returns null and the global flag is fixed to false,
     * unlike the holder's own getFreePass.
     */
    suspend fun getFreePassSon(son: Son) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getFreePassSon(it) },
        { son },
        { false },
        { null },
        { dataLocalSource.getFreePass(son) },
        { dataSource.getFreePassSonOnline(son) },
        { dataLocalSource.saveFreePass(son, it) },
        { dataLocalSource.deleteFreePass(son) },
    ).execute()

    /**
     * Uses CredentialsMechanism rather than CredentialMechanism, with the same argument order. The
     * remote lambda ignores its argument, and the global flag is fixed to false.
     */
    suspend fun getAeronauticalCredential() = CredentialsMechanism(
        crashAnalyticsManager,
        { dataSource.getAeronauticalCredential() },
        { CredentialType.AERONAUTICS },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getAeronauticalCredential() },
        { dataSource.getAeronauticalCredentialOnline() },
        { dataLocalSource.saveAeronauticalCredential(it) },
        { dataLocalSource.deleteAeronauticalCredential() },
    ).execute()

    /**
     * The online call is getPubliclawyersCABAOnline, with a lowercase l, unlike the local calls.
     */
    suspend fun getPublicLawyersCABA(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getPublicLawyersCABA(it) },
        { CredentialType.PUBLIC_LAWYERS_CABA },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getPublicLawyersCABA() },
        { dataSource.getPubliclawyersCABAOnline(isGlobal) },
        { dataLocalSource.savePublicLawyersCABA(it) },
        { dataLocalSource.deletePublicLawyersCABA() },
    ).execute()

    /**
     * Uses CredentialsMechanism while the CABA variant above uses CredentialMechanism. The online
     * call is getPubliclawyersGBAOnline, with a lowercase l.
     */
    suspend fun getPublicLawyersGBA(isGlobal: Boolean) = CredentialsMechanism(
        crashAnalyticsManager,
        { dataSource.getPublicLawyersGBA(it) },
        { CredentialType.PUBLIC_LAWYERS_GBA },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getPublicLawyersGBA() },
        { dataSource.getPubliclawyersGBAOnline(isGlobal) },
        { dataLocalSource.savePublicLawyersGBA(it) },
        { dataLocalSource.deletePublicLawyersGBA() },
    ).execute()

    suspend fun getAnmacCredentials(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getAnmacCredentials(it) },
        { CredentialType.ANMAC },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getAnmacCredentials() },
        { dataSource.getAnmacCredentialsOnline(isGlobal) },
        { dataLocalSource.saveAnmacCredentials(it) },
        { dataLocalSource.deleteAnmacCredentials() },
    ).execute()

    /**
     * There is no isGlobal parameter; the flag is always false for this credential.
     */
    suspend fun getTransplanted() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getTransplanted() },
        { CredentialType.TRANSPLANTED },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getTransplanted() },
        { dataSource.getTransplantedOnline() },
        { dataLocalSource.saveTransplanted(it) },
        { dataLocalSource.deleteTransplanted() },
    ).execute()

    suspend fun getCannabis() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCannabis() },
        { CredentialType.CANNABIS },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCannabis() },
        { dataSource.getCannabisOnline() },
        { dataLocalSource.saveCannabis(it) },
        { dataLocalSource.deleteCannabis() },
    ).execute()

    /**
     * The online fetch is getCUILOnline, without "Credential" in the name, while the local calls
     * keep it.
     */
    suspend fun getCUILCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCUILCredential() },
        { CredentialType.CUIL },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCUILCredential() },
        { dataSource.getCUILOnline() },
        { dataLocalSource.saveCUILCredential(it) },
        { dataLocalSource.deleteCUILCredential() },
    ).execute()

    suspend fun getProcedureSubsidyApplication() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getProcedureSubsidyApplication() },
        { CredentialType.PROCEDURE_SUBSIDY_APPLICATION },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getProcedureSubsidyApplication() },
        { dataSource.getProcedureSubsidyApplicationOnline() },
        { dataLocalSource.saveProcedureSubsidyApplication(it) },
        { dataLocalSource.deleteProcedureSubsidyApplication() },
    ).execute()

    /**
     * The children code is both the key lambda and the argument to every local call, so entries
     * for different children stay separate. A different code here and in the local calls would
     * read and write another child's CUD.
     */
    suspend fun getCUDSon(childrenCode: String) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCUDSon(it) },
        { childrenCode },
        { false },
        { null },
        { dataLocalSource.getCUDSon(childrenCode) },
        { dataSource.getCUDSonOnline(childrenCode) },
        { dataLocalSource.saveCUDSon(childrenCode, it) },
        { dataLocalSource.deleteCUDSon(childrenCode) },
    ).execute()

    /**
     * Keyed by children code exactly like getCUDSon; the profile is null and the global flag is
     * always false.
     */
    suspend fun getCovid19Son(childrenCode: String) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCovid19Son(it) },
        { childrenCode },
        { false },
        { null },
        { dataLocalSource.getCovid19Son(childrenCode) },
        { dataSource.getCovid19SonOnline(childrenCode) },
        { dataLocalSource.saveCovid19Son(childrenCode, it) },
        { dataLocalSource.deleteCovid19Son(childrenCode) },
    ).execute()

    suspend fun getCovid19() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCovid19() },
        { CredentialType.COVID_19 },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCovid19() },
        { dataSource.getCovid19Online() },
        { dataLocalSource.saveCovid19(it) },
        { dataLocalSource.deleteCovid19() },
    ).execute()

    /**
     * The prescription id stands in for the CredentialType, and the same id keys the local get,
     * save and delete, so each prescription detail is stored separately. No session profile is
     * passed.
     */
    suspend fun getPrescriptionDetail(prescriptionId: String) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getPrescriptionDetail(it) },
        { prescriptionId },
        { false },
        { null },
        { dataLocalSource.getPrescriptionDetail(prescriptionId) },
        { dataSource.getPrescriptionDetailOnline(prescriptionId) },
        { dataLocalSource.savePrescriptionDetail(prescriptionId, it) },
        { dataLocalSource.deletePrescriptionDetail(prescriptionId) },
    ).execute()

    /**
     * The local read always returns null here and the save and delete lambdas do nothing, so this
     * credential is never written to or read from the device store. Any stored copy has to come
     * from the online call alone.
     */
    suspend fun getPrescriptionCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getPrescriptionCredential() },
        { CredentialType.PRESCRIPTION },
        { false },
        { sessionManager.getCompleteProfile() },
        { null },
        { dataSource.getPrescriptionCredentialOnline() },
        { },
        { },
    ).execute()

    suspend fun getCUD() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCUD() },
        { CredentialType.CUD },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCUD() },
        { dataSource.getCUDOnline() },
        { dataLocalSource.saveCUD(it) },
        { dataLocalSource.deleteCUD() },
    ).execute()

    /**
     * Unlike most holder credentials here, the profile lambda returns null, so the mechanism gets
     * no session profile for organ donation.
     */
    suspend fun getOrganDonationCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getOrganDonationCredential() },
        { CredentialType.ORGAN_DONATION },
        { false },
        { null },
        { dataLocalSource.getOrganDonationCredential() },
        { dataSource.getOrganDonationCredentialOnline() },
        { dataLocalSource.saveOrganDonationCredential(it) },
        { dataLocalSource.deleteOrganDonationCredential() },
    ).execute()

    suspend fun getMedullaDonationCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getMedullaDonationCredential() },
        { CredentialType.MEDULLA_DONATION },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getMedullaDonationCredential() },
        { dataSource.getMedullaDonationCredentialOnline() },
        { dataLocalSource.saveMedullaDonationCredential(it) },
        { dataLocalSource.deleteMedullaDonationCredential() },
    ).execute()

    /**
     * This is the only per-child credential that forwards the caller's isGlobal, both to the
     * mechanism and to the online call. The profile lambda is null, as for the other children's
     * credentials.
     */
    suspend fun getVaccinesSon(childrenCode: String, isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getVaccinesSon(it) },
        { childrenCode },
        { isGlobal },
        { null },
        { dataLocalSource.getVaccinesSon(childrenCode) },
        { dataSource.getVaccinesSonOnline(childrenCode, isGlobal) },
        { dataLocalSource.saveVaccinesSon(childrenCode, it) },
        { dataLocalSource.deleteVaccinesSon(childrenCode) },
    ).execute()

    suspend fun getJobs() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getJobs() },
        { CredentialType.JOBS },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getJobs() },
        { dataSource.getJobsOnline() },
        { dataLocalSource.saveJobs(it) },
        { dataLocalSource.deleteJobs() },
    ).execute()

    /**
     * The profile lambda returns null even though this is the holder's own credential, while
     * isGlobal is still forwarded to the mechanism and to the online call.
     */
    suspend fun getVaccines(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getVaccines(it) },
        { CredentialType.VACCINES },
        { isGlobal },
        { null },
        { dataLocalSource.getVaccines() },
        { dataSource.getVaccinesOnline(isGlobal) },
        { dataLocalSource.saveVaccines(it) },
        { dataLocalSource.deleteVaccines() },
    ).execute()

    /**
     * The first remote lambda drops the mechanism's argument, and isGlobal reaches only the
     * mechanism and the online call. The same holds for medical licenses, driver license, nautical
     * and CMA.
     */
    suspend fun getEducationalDegrees(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getEducationalDegrees() },
        { CredentialType.EDUCATION },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getEducationalDegrees() },
        { dataSource.getEducationalDegreesOnline(isGlobal) },
        { dataLocalSource.saveEducationalDegrees(it) },
        { dataLocalSource.deleteEducationalDegrees() },
    ).execute()

    suspend fun getMedicalPrescriptions() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getMedicalPrescriptions() },
        { CredentialType.MEDICAL_PRESCRIPTIONS },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getMedicalPrescriptions() },
        { dataSource.getMedicalPrescriptionsOnline() },
        { dataLocalSource.saveMedicalPrescriptions(it) },
        { dataLocalSource.deleteMedicalPrescriptions() },
    ).execute()

    /**
     * Uses CredentialsMechanism, like the aeronautical, GBA lawyers and ART credentials.
     */
    suspend fun getMedicalCoverage() = CredentialsMechanism(
        crashAnalyticsManager,
        { dataSource.getMedicalCoverage() },
        { CredentialType.MEDICAL_COVERAGE },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getMedicalCoverage() },
        { dataSource.getMedicalCoverageOnline() },
        { dataLocalSource.saveMedicalCoverage(it) },
        { dataLocalSource.deleteMedicalCoverage() },
    ).execute()

    /**
     * The key is CredentialType.MEDICAL_LICENCES, spelled with "LICENCES".
     */
    suspend fun getMedicalLicenses(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getMedicalLicenses() },
        { CredentialType.MEDICAL_LICENCES },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getMedicalLicenses() },
        { dataSource.getMedicalLicensesOnline(isGlobal) },
        { dataLocalSource.saveMedicalLicenses(it) },
        { dataLocalSource.deleteMedicalLicenses() },
    ).execute()

    /**
     * Uses CredentialsMechanism, and the key is CredentialType.ARTS, in the plural.
     */
    suspend fun getART() = CredentialsMechanism(
        crashAnalyticsManager,
        { dataSource.getART() },
        { CredentialType.ARTS },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getART() },
        { dataSource.getARTOnline() },
        { dataLocalSource.saveART(it) },
        { dataLocalSource.deleteART() },
    ).execute()

    /**
     * The key is CredentialType.LICENCE, not a driver-specific name.
     */
    suspend fun getDriverLicense(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getDriverLicense() },
        { CredentialType.LICENCE },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getDriverLicense() },
        { dataSource.getDriverLicenseOnline(isGlobal) },
        { dataLocalSource.saveDriverLicense(it) },
        { dataLocalSource.deleteDriverLicense() },
    ).execute()

    suspend fun getCriminalRecords() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCriminalRecords() },
        { CredentialType.CRIMINAL_RECORDS },
        { false },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCriminalRecords() },
        { dataSource.getCriminalRecordsOnline() },
        { dataLocalSource.saveCriminalRecords(it) },
        { dataLocalSource.deleteCriminalRecords() },
    ).execute()

    /**
     * Same shape as the prescription credential: the local read is fixed to null and save and
     * delete are no-ops, so the DNI credential is never persisted through the local data source.
     */
    suspend fun getDniCredential() = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getDniCredential() },
        { CredentialType.DNI },
        { false },
        { sessionManager.getCompleteProfile() },
        { null },
        { dataSource.getDniCredentialOnline() },
        { },
        { },
    ).execute()

    suspend fun getNauticalCredential(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getNauticalCredential() },
        { CredentialType.NAUTICAL },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getNauticalCredential() },
        { dataSource.getNauticalCredentialOnline(isGlobal) },
        { dataLocalSource.saveNauticalCredential(it) },
        { dataLocalSource.deleteNauticalCredential() },
    ).execute()

    suspend fun getCMACredential(isGlobal: Boolean) = CredentialMechanism(
        crashAnalyticsManager,
        { dataSource.getCMACredential() },
        { CredentialType.CMA },
        { isGlobal },
        { sessionManager.getCompleteProfile() },
        { dataLocalSource.getCMACredential() },
        { dataSource.getCMAOnline(isGlobal) },
        { dataLocalSource.saveCMACredential(it) },
        { dataLocalSource.deleteCMACredential() },
    ).execute()

}
