package org.koin.ksp.generated

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManagerImpl
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.features.credential.remote.CredentialsRemoteDataSource
import com.soltario.mobile.arch.features.home.SectionsRepository
import com.soltario.mobile.arch.features.home.domain.usecase.AllBannersUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllInformationMultipleUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllSectionsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.ChargesUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.HealthUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.ProcedureUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.SonsUseCase
import com.soltario.mobile.arch.features.home.repository.SectionsRemoteDataSource
import com.soltario.mobile.arch.features.jobs.domain.usecase.JobDetailsUseCase
import com.soltario.mobile.arch.features.jobs.factory.JobsDetailFactory
import com.soltario.mobile.arch.features.profile.domain.usecase.ProfileUseCase
import com.soltario.mobile.arch.features.vubiometric.domain.usecase.VuBiometricValidationUseCase
import com.soltario.mobile.arch.features.vubiometric.repository.VuBiometricValidationLocalDataSource
import com.soltario.mobile.feature.aboutUs.AboutUsViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.onboarding.OnBoardingViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.welcome.WelcomeViewModel
import com.soltario.mobile.feature.charges.ChargesDetailsNoPaymentsViewModel
import com.soltario.mobile.feature.charges.ChargesViewModel
import com.soltario.mobile.feature.credentials.domain.download.DownloadCUILUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCovidCertificateUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCriminalRecordsUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.factory.CredentialsStatusFactory
import com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AllCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CmaCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialEnacomRafUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialNotaryCABAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.FreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MyVehiclesAnnouncementUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.NauticalCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineUseCase
import com.soltario.mobile.feature.credentials.factory.AnmacCredentialFactory
import com.soltario.mobile.feature.credentials.factory.AnmacCredentialsFactory
import com.soltario.mobile.feature.credentials.factory.CannabisCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ChargesFactory
import com.soltario.mobile.feature.credentials.factory.CriminalRecordsCredentialFactory
import com.soltario.mobile.feature.credentials.factory.CuilCredentialFactory
import com.soltario.mobile.feature.credentials.factory.DniCredentialFactory
import com.soltario.mobile.feature.credentials.factory.EducationalDegreesCredentialsFactory
import com.soltario.mobile.feature.credentials.factory.JobsCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalCoverageFactory
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedullaDonationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.NauticalCredentialFactory
import com.soltario.mobile.feature.credentials.factory.OrganDonationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.PrefectureCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureSymbolCredentialFactory
import com.soltario.mobile.feature.credentials.factory.PublicLawyersCABACredentialFactory
import com.soltario.mobile.feature.credentials.factory.VaccinesCredentialFactory
import com.soltario.mobile.feature.dni.DniViewModel
import com.soltario.mobile.feature.documents.MyDocumentsViewModel
import com.soltario.mobile.feature.documents.anmac.AnmacCredentialsViewModel
import com.soltario.mobile.feature.health.cannabis.CannabisViewModel
import com.soltario.mobile.feature.health.precription.MedicalPrescriptionsCredentialsViewModel
import com.soltario.mobile.feature.health.precription.details.MedicalPrescriptionDetailViewModel
import com.soltario.mobile.feature.health.vaccines.MyVaccinesViewModel
import com.soltario.mobile.feature.landing.LandingViewModel
import com.soltario.mobile.feature.privacysecurity.SecurityAndPrivacyViewModel
import com.soltario.mobile.feature.privacysecurity.domain.SecurityAndPrivacyUseCase
import com.soltario.mobile.feature.procedure.SubsidyDetailViewModel
import com.soltario.mobile.feature.sons.domain.AllSonsCredentialsUseCase
import com.soltario.mobile.feature.sons.factory.SonDetailFactory
import com.soltario.mobile.feature.sons.fragment.credential.SonCredentialsViewModel
import com.soltario.mobile.feature.sons.fragment.details.SonDetailsViewModel
import com.soltario.mobile.feature.sons.fragment.list.SonsViewModel
import com.soltario.mobile.feature.sons.fragment.vaccines.SonVaccinesViewModel
import com.soltario.mobile.feature.turns.TurnDetailsViewModel
import com.soltario.mobile.feature.turns.TurnsViewModel
import com.soltario.mobile.feature.vehicles.ui.enableDriver.VehicleEnableDriverViewModel
import app.koin.init.SwitchLambda
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

// The default Koin module; its definitions are declared by SwitchLambda(26).
private val defaultModule: Module = module(false, SwitchLambda(26))

// Each function below forwards to one of the module's definition lambdas.
fun provideSonVaccinesViewModel(scope: Scope, holder: ParametersHolder): SonVaccinesViewModel {
    // The scope argument is the Koin scope that resolves this definition's dependencies, and
    // holder carries any values passed at the injection site. Both are forwarded unchanged.
    return defaultModuleLambda212Lambda203(scope, holder)
}

/**
 * Each provider is bound to one definition lambda by the number in its name. Pointing a provider
 * at a different lambda changes what it returns while the declared return type stays the same.
 */
fun provideMyDocumentsViewModel(scope: Scope, holder: ParametersHolder): MyDocumentsViewModel {
    // The holder is passed on as is, so parameters supplied with parametersOf reach the lambda in
    // the order the caller gave them.
    return defaultModuleLambda212Lambda176(scope, holder)
}

fun providePrefectureCredentialFactory(scope: Scope, holder: ParametersHolder): PrefectureCredentialFactory {
    return defaultModuleLambda212Lambda136(scope, holder)
}

fun provideCannabisCredentialFactory(scope: Scope, holder: ParametersHolder): CannabisCredentialFactory {
    return defaultModuleLambda212Lambda111(scope, holder)
}

fun provideMedicalPrescriptionCredentialFactory(scope: Scope, holder: ParametersHolder): MedicalPrescriptionCredentialFactory {
    return defaultModuleLambda212Lambda129(scope, holder)
}

fun provideMyVaccinesViewModel(scope: Scope, holder: ParametersHolder): MyVaccinesViewModel {
    return defaultModuleLambda212Lambda186(scope, holder)
}

fun provideMedicalPrescriptionsCredentialsViewModel(scope: Scope, holder: ParametersHolder): MedicalPrescriptionsCredentialsViewModel {
    return defaultModuleLambda212Lambda184(scope, holder)
}

fun provideAnmacCredentialFactory(scope: Scope, holder: ParametersHolder): AnmacCredentialFactory {
    return defaultModuleLambda212Lambda108(scope, holder)
}

fun provideAnmacCredentialsViewModel(scope: Scope, holder: ParametersHolder): AnmacCredentialsViewModel {
    return defaultModuleLambda212Lambda178(scope, holder)
}

fun provideJobsCredentialFactory(scope: Scope, holder: ParametersHolder): JobsCredentialFactory {
    return defaultModuleLambda212Lambda126(scope, holder)
}

/**
 * AllInformationMultipleUseCase, AllSectionsUseCase, ChargesUseCase and AllBannersUseCase forward
 * to neighbouring lambda numbers (17 to 20). Their numbers are distinct, so each provider still
 * resolves its own definition.
 */
fun provideAllInformationMultipleUseCase(scope: Scope, holder: ParametersHolder): AllInformationMultipleUseCase {
    return defaultModuleLambda212Lambda18(scope, holder)
}

fun provideEducationalDegreesCredentialsUseCase(scope: Scope, holder: ParametersHolder): EducationalDegreesCredentialsUseCase {
    return defaultModuleLambda212Lambda99(scope, holder)
}

fun provideHealthUseCase(scope: Scope, holder: ParametersHolder): HealthUseCase {
    return defaultModuleLambda212Lambda23(scope, holder)
}

/**
 * JobsDetailFactory and JobDetailsUseCase use adjacent lambdas 33 and 32. Swapping them would
 * mismatch the return types.
 */
fun provideJobsDetailFactory(scope: Scope, holder: ParametersHolder): JobsDetailFactory {
    return defaultModuleLambda212Lambda33(scope, holder)
}

fun provideMyVehiclesAnnouncementUseCase(scope: Scope, holder: ParametersHolder): MyVehiclesAnnouncementUseCase {
    return defaultModuleLambda212Lambda69(scope, holder)
}

fun provideChargesUseCase(scope: Scope, holder: ParametersHolder): ChargesUseCase {
    return defaultModuleLambda212Lambda20(scope, holder)
}

fun provideAllSectionsUseCase(scope: Scope, holder: ParametersHolder): AllSectionsUseCase {
    return defaultModuleLambda212Lambda19(scope, holder)
}

fun provideVaccinesCredentialFactory(scope: Scope, holder: ParametersHolder): VaccinesCredentialFactory {
    return defaultModuleLambda212Lambda150(scope, holder)
}

fun provideCannabisViewModel(scope: Scope, holder: ParametersHolder): CannabisViewModel {
    return defaultModuleLambda212Lambda182(scope, holder)
}

fun provideNauticalCredentialFactory(scope: Scope, holder: ParametersHolder): NauticalCredentialFactory {
    return defaultModuleLambda212Lambda134(scope, holder)
}

fun provideCriminalRecordsCredentialFactory(scope: Scope, holder: ParametersHolder): CriminalRecordsCredentialFactory {
    return defaultModuleLambda212Lambda116(scope, holder)
}

fun provideSonDetailFactory(scope: Scope, holder: ParametersHolder): SonDetailFactory {
    return defaultModuleLambda212Lambda158(scope, holder)
}

fun provideAboutUsViewModel(scope: Scope, holder: ParametersHolder): AboutUsViewModel {
    return defaultModuleLambda212Lambda160(scope, holder)
}

fun providePublicLawyersCABACredentialFactory(scope: Scope, holder: ParametersHolder): PublicLawyersCABACredentialFactory {
    return defaultModuleLambda212Lambda141(scope, holder)
}

fun provideCmaCredentialUseCase(scope: Scope, holder: ParametersHolder): CmaCredentialUseCase {
    return defaultModuleLambda212Lambda66(scope, holder)
}

fun provideSecurityAndPrivacyViewModel(scope: Scope, holder: ParametersHolder): SecurityAndPrivacyViewModel {
    return defaultModuleLambda212Lambda193(scope, holder)
}

fun provideMedullaDonationCredentialFactory(scope: Scope, holder: ParametersHolder): MedullaDonationCredentialFactory {
    return defaultModuleLambda212Lambda132(scope, holder)
}

/**
 * TurnsViewModel and TurnDetailsViewModel forward to lambdas 205 and 206. Keep these pairs aligned
 * with their declared types when editing.
 */
fun provideTurnsViewModel(scope: Scope, holder: ParametersHolder): TurnsViewModel {
    return defaultModuleLambda212Lambda205(scope, holder)
}

fun provideMedicalCoverageFactory(scope: Scope, holder: ParametersHolder): MedicalCoverageFactory {
    return defaultModuleLambda212Lambda127(scope, holder)
}

fun provideEducationalDegreesCredentialsFactory(scope: Scope, holder: ParametersHolder): EducationalDegreesCredentialsFactory {
    return defaultModuleLambda212Lambda122(scope, holder)
}

fun provideDniViewModel(scope: Scope, holder: ParametersHolder): DniViewModel {
    return defaultModuleLambda212Lambda171(scope, holder)
}

fun provideCuilCredentialFactory(scope: Scope, holder: ParametersHolder): CuilCredentialFactory {
    return defaultModuleLambda212Lambda118(scope, holder)
}

fun provideMedicalPrescriptionDetailViewModel(scope: Scope, holder: ParametersHolder): MedicalPrescriptionDetailViewModel {
    return defaultModuleLambda212Lambda185(scope, holder)
}

fun provideChargesViewModel(scope: Scope, holder: ParametersHolder): ChargesViewModel {
    return defaultModuleLambda212Lambda168(scope, holder)
}

fun provideOnBoardingViewModel(scope: Scope, holder: ParametersHolder): OnBoardingViewModel {
    return defaultModuleLambda212Lambda163(scope, holder)
}

fun provideCredentialNotaryCABAUseCase(scope: Scope, holder: ParametersHolder): CredentialNotaryCABAUseCase {
    return defaultModuleLambda212Lambda103(scope, holder)
}

fun provideChargesFactory(scope: Scope, holder: ParametersHolder): ChargesFactory {
    return defaultModuleLambda212Lambda114(scope, holder)
}

fun provideNauticalCredentialUseCase(scope: Scope, holder: ParametersHolder): NauticalCredentialUseCase {
    return defaultModuleLambda212Lambda62(scope, holder)
}

fun provideAeronauticalSectionUseCase(scope: Scope, holder: ParametersHolder): AeronauticalSectionUseCase {
    return defaultModuleLambda212Lambda63(scope, holder)
}

fun provideProfileUseCase(scope: Scope, holder: ParametersHolder): ProfileUseCase {
    return defaultModuleLambda212Lambda38(scope, holder)
}

fun provideProcedureSymbolCredentialFactory(scope: Scope, holder: ParametersHolder): ProcedureSymbolCredentialFactory {
    return defaultModuleLambda212Lambda140(scope, holder)
}

fun provideARTCredentialUseCase(scope: Scope, holder: ParametersHolder): ARTCredentialUseCase {
    return defaultModuleLambda212Lambda88(scope, holder)
}

fun provideAllCredentialsUseCase(scope: Scope, holder: ParametersHolder): AllCredentialsUseCase {
    return defaultModuleLambda212Lambda59(scope, holder)
}

fun provideAnmacCredentialsFactory(scope: Scope, holder: ParametersHolder): AnmacCredentialsFactory {
    return defaultModuleLambda212Lambda109(scope, holder)
}

fun provideSubsidyDetailViewModel(scope: Scope, holder: ParametersHolder): SubsidyDetailViewModel {
    return defaultModuleLambda212Lambda195(scope, holder)
}

/**
 * The crash analytics manager comes from lambda 1, the lowest number used here.
 */
fun provideCrashAnalyticsManagerImpl(scope: Scope, holder: ParametersHolder): CrashAnalyticsManagerImpl {
    return defaultModuleLambda212Lambda1(scope, holder)
}

fun provideCredentialsStatusFactory(scope: Scope, holder: ParametersHolder): CredentialsStatusFactory {
    return defaultModuleLambda212Lambda56(scope, holder)
}

/**
 * The son-related view models forward to lambdas 200 to 203: credentials, details, list and
 * vaccines. These are spread across providers declared at different points in this file.
 */
fun provideSonCredentialsViewModel(scope: Scope, holder: ParametersHolder): SonCredentialsViewModel {
    return defaultModuleLambda212Lambda200(scope, holder)
}

fun provideAllSonsCredentialsUseCase(scope: Scope, holder: ParametersHolder): AllSonsCredentialsUseCase {
    return defaultModuleLambda212Lambda157(scope, holder)
}

fun provideSonDetailsViewModel(scope: Scope, holder: ParametersHolder): SonDetailsViewModel {
    return defaultModuleLambda212Lambda201(scope, holder)
}

fun provideChargesDetailsNoPaymentsViewModel(scope: Scope, holder: ParametersHolder): ChargesDetailsNoPaymentsViewModel {
    return defaultModuleLambda212Lambda165(scope, holder)
}

fun provideCredentialEnacomRafUseCase(scope: Scope, holder: ParametersHolder): CredentialEnacomRafUseCase {
    return defaultModuleLambda212Lambda105(scope, holder)
}

fun provideOrganDonationCredentialFactory(scope: Scope, holder: ParametersHolder): OrganDonationCredentialFactory {
    return defaultModuleLambda212Lambda135(scope, holder)
}

/**
 * SectionsRepository and SectionsRemoteDataSource come from separate lambdas, 6 and 31. Each
 * provider resolves its own type and neither calls the other here.
 */
fun provideSectionsRepository(scope: Scope, holder: ParametersHolder): SectionsRepository {
    return defaultModuleLambda212Lambda6(scope, holder)
}

fun provideAllBannersUseCase(scope: Scope, holder: ParametersHolder): AllBannersUseCase {
    return defaultModuleLambda212Lambda17(scope, holder)
}

fun provideSonsUseCase(scope: Scope, holder: ParametersHolder): SonsUseCase {
    return defaultModuleLambda212Lambda26(scope, holder)
}

fun provideLandingViewModel(scope: Scope, holder: ParametersHolder): LandingViewModel {
    return defaultModuleLambda212Lambda190(scope, holder)
}

fun provideSonsViewModel(scope: Scope, holder: ParametersHolder): SonsViewModel {
    return defaultModuleLambda212Lambda202(scope, holder)
}

fun provideWelcomeViewModel(scope: Scope, holder: ParametersHolder): WelcomeViewModel {
    return defaultModuleLambda212Lambda164(scope, holder)
}

fun provideSecurityAndPrivacyUseCase(scope: Scope, holder: ParametersHolder): SecurityAndPrivacyUseCase {
    return defaultModuleLambda212Lambda153(scope, holder)
}

fun provideDniCredentialFactory(scope: Scope, holder: ParametersHolder): DniCredentialFactory {
    return defaultModuleLambda212Lambda119(scope, holder)
}

fun provideVehicleEnableDriverViewModel(scope: Scope, holder: ParametersHolder): VehicleEnableDriverViewModel {
    return defaultModuleLambda212Lambda210(scope, holder)
}

fun provideDownloadCUILUseCase(scope: Scope, holder: ParametersHolder): DownloadCUILUseCase {
    return defaultModuleLambda212Lambda49(scope, holder)
}

fun provideProcedureUseCase(scope: Scope, holder: ParametersHolder): ProcedureUseCase {
    return defaultModuleLambda212Lambda25(scope, holder)
}

/**
 * TokenProviders is resolved through the same scope as every other provider. Callers get whatever
 * instance lambda 9 yields for that scope.
 */
fun provideTokenProviders(scope: Scope, holder: ParametersHolder): TokenProviders {
    return defaultModuleLambda212Lambda9(scope, holder)
}

fun provideSectionsRemoteDataSource(scope: Scope, holder: ParametersHolder): SectionsRemoteDataSource {
    return defaultModuleLambda212Lambda31(scope, holder)
}

fun provideVuBiometricValidationUseCase(scope: Scope, holder: ParametersHolder): VuBiometricValidationUseCase {
    return defaultModuleLambda212Lambda42(scope, holder)
}

fun provideDownloadSymbolUseCase(scope: Scope, holder: ParametersHolder): DownloadSymbolUseCase {
    return defaultModuleLambda212Lambda50(scope, holder)
}

fun provideTurnDetailsViewModel(scope: Scope, holder: ParametersHolder): TurnDetailsViewModel {
    return defaultModuleLambda212Lambda206(scope, holder)
}

/**
 * The local data source and the use case for biometric validation forward to lambdas 43 and 42.
 * Changing one does not change the other.
 */
fun provideVuBiometricValidationLocalDataSource(scope: Scope, holder: ParametersHolder): VuBiometricValidationLocalDataSource {
    return defaultModuleLambda212Lambda43(scope, holder)
}

fun provideDownloadCriminalRecordsUseCase(scope: Scope, holder: ParametersHolder): DownloadCriminalRecordsUseCase {
    return defaultModuleLambda212Lambda46(scope, holder)
}

fun provideTransplantedUseCase(scope: Scope, holder: ParametersHolder): TransplantedUseCase {
    return defaultModuleLambda212Lambda80(scope, holder)
}

fun provideCUDUseCase(scope: Scope, holder: ParametersHolder): CUDUseCase {
    return defaultModuleLambda212Lambda73(scope, holder)
}

fun provideVaccineUseCase(scope: Scope, holder: ParametersHolder): VaccineUseCase {
    return defaultModuleLambda212Lambda70(scope, holder)
}

/**
 * The download use cases forward to lambdas 46 and 49 to 51. Each returns only its own declared
 * type.
 */
fun provideDownloadCovidCertificateUseCase(scope: Scope, holder: ParametersHolder): DownloadCovidCertificateUseCase {
    return defaultModuleLambda212Lambda51(scope, holder)
}

fun provideProcedureFreePassUseCase(scope: Scope, holder: ParametersHolder): ProcedureFreePassUseCase {
    return defaultModuleLambda212Lambda96(scope, holder)
}

fun provideVaccineSonUseCase(scope: Scope, holder: ParametersHolder): VaccineSonUseCase {
    return defaultModuleLambda212Lambda71(scope, holder)
}

/**
 * CredentialsRemoteDataSource forwards to lambda 12, separate from the credential use cases in the
 * 59 to 105 range.
 */
fun provideCredentialsRemoteDataSource(scope: Scope, holder: ParametersHolder): CredentialsRemoteDataSource {
    return defaultModuleLambda212Lambda12(scope, holder)
}

fun provideCUDSonUseCase(scope: Scope, holder: ParametersHolder): CUDSonUseCase {
    return defaultModuleLambda212Lambda76(scope, holder)
}

fun provideProcedureCredentialFactory(scope: Scope, holder: ParametersHolder): ProcedureCredentialFactory {
    return defaultModuleLambda212Lambda137(scope, holder)
}

fun provideFreePassUseCase(scope: Scope, holder: ParametersHolder): FreePassUseCase {
    return defaultModuleLambda212Lambda90(scope, holder)
}

fun provideJobDetailsUseCase(scope: Scope, holder: ParametersHolder): JobDetailsUseCase {
    return defaultModuleLambda212Lambda32(scope, holder)
}
