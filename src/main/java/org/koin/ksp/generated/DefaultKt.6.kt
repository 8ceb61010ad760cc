package org.koin.ksp.generated

import com.soltario.mobile.arch.app.crash.FirebaseCrashAnalyticsImpl
import com.soltario.mobile.arch.app.notification.command.NotificationPushManagerImpl
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import com.soltario.mobile.arch.features.forceUpdate.repository.ForceUpdateRemoteDataSource
import com.soltario.mobile.arch.features.forceUpdate.usecase.ForceUpdateUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.CredentialsStatusUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.DocumentsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.JobsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.TurnsUseCase
import com.soltario.mobile.arch.features.phone.PhonesRepository
import com.soltario.mobile.arch.features.profile.repository.ProfileLocalDataSource
import com.soltario.mobile.arch.features.vubiometric.repository.VuBiometricValidationRemoteDataSource
import com.soltario.mobile.feature.authenticator.ui.fragment.biometric.BiometricViewModel
import com.soltario.mobile.feature.charges.ChargesPaymentDetailsViewModel
import com.soltario.mobile.feature.credentials.domain.download.DownloadDoIVotingUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadEducationalDegreeUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadInsuranceUseCase
import com.soltario.mobile.feature.credentials.domain.images.CredentialImagesMappers
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialPrefectureUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CriminalRecordsCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DNICredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DriverLicenseUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionDetailUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersGBAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation
import com.soltario.mobile.feature.credentials.factory.ARTCredentialFactory
import com.soltario.mobile.feature.credentials.factory.AeronauticalCredentialFactory
import com.soltario.mobile.feature.credentials.factory.CMACredentialFactory
import com.soltario.mobile.feature.credentials.factory.CudCredentialFactory
import com.soltario.mobile.feature.credentials.factory.DriverLicenseCredentialFactory
import com.soltario.mobile.feature.credentials.factory.FreePassCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalLicenseCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionDetailCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionsCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureFreePassCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureSubsidyApplicationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.SonCovid19CredentialFactory
import com.soltario.mobile.feature.credentials.factory.SonCudCredentialFactory
import com.soltario.mobile.feature.credentials.factory.SonFreePassCredentialFactory
import com.soltario.mobile.feature.credentials.factory.SymbolCredentialFactory
import com.soltario.mobile.feature.credentials.factory.TransplantedCredentialFactory
import com.soltario.mobile.feature.credentials.factory.VaccineCredentialFactory
import com.soltario.mobile.feature.dni.fragment.delete.DniDeleteViewModel
import com.soltario.mobile.feature.dni.fragment.details.DniDetailsViewModel
import com.soltario.mobile.feature.dni.fragment.revoke.DniRevokeViewModel
import com.soltario.mobile.feature.documents.aeronautical.AeronauticalCredentialsViewModel
import com.soltario.mobile.feature.health.domain.AllHealthCredentialsUseCase
import com.soltario.mobile.feature.home.HomeViewModel
import com.soltario.mobile.feature.jobs.JobDetailViewModel
import com.soltario.mobile.feature.jobs.JobsViewModel
import com.soltario.mobile.feature.jobs.domain.JobsAllCredentialsUseCase
import com.soltario.mobile.feature.news.NewsViewModel
import com.soltario.mobile.feature.phones.PhonesViewModel
import com.soltario.mobile.feature.privacysecurity.factory.SecurityAndPrivacyFactory
import com.soltario.mobile.feature.procedure.SubsidyDetailFactory
import com.soltario.mobile.feature.procedure.domain.AllProcedureSectionUseCase
import com.soltario.mobile.feature.services.ui.ServicesViewModel
import com.soltario.mobile.feature.services.ui.checkServices.CheckServicesViewModel
import com.soltario.mobile.feature.sons.fragment.add.SonAddViewModel
import com.soltario.mobile.feature.splash.SplashViewModel
import com.soltario.mobile.feature.vehicles.MyVehiclesViewModel
import com.soltario.mobile.feature.vehicles.VehicleCredentialViewModel
import com.soltario.mobile.feature.vehicles.domain.AllVehicleCredentialsUseCase
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.MyVehiclesDetailViewModel
import com.soltario.mobile.feature.vuBiometrics.fragment.validation.VuBiometricValidationViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Koin module of the app, and the provider functions that build each dependency from a scope.

val defaultModule: Module = module {
    // The module body does nothing but hand itself to configureDefaultModule, so every definition
    // is registered in one place that can also be applied to any other Module.
    configureDefaultModule(this)
}

/**
 * Registration is delegated to defaultModuleLambda212 on the module passed in. Calling this twice
 * on the same module registers the same definitions twice, which Koin may reject or resolve as
 * overrides depending on its configuration.
 */
fun configureDefaultModule(module: Module) {
    defaultModuleLambda212(module)
}

/**
 * Each provide function takes the Koin scope that resolves the instance's own dependencies and the
 * ParametersHolder with any arguments given at get or inject time. It returns whatever the
 * matching defaultModuleLambda212LambdaN builds. The number in each delegate name is fixed per
 * type here, so pointing a provider at a different number changes which builder runs without any
 * type error, as long as the return types still match.
 */
public fun provideVuBiometricValidationViewModel(scope: Scope, parameterHolder: ParametersHolder): VuBiometricValidationViewModel =
        defaultModuleLambda212Lambda211(scope, parameterHolder)

/**
 * The parameter holder is passed on unchanged, so callers that supply parameters for this type
 * reach the builder exactly as given.
 */
public fun provideCredentialDownloadRepository(scope: Scope, parameterHolder: ParametersHolder): CredentialDownloadRepository =
        defaultModuleLambda212Lambda4(scope, parameterHolder)

public fun provideCredentialPrefectureUseCase(scope: Scope, parameterHolder: ParametersHolder): CredentialPrefectureUseCase =
        defaultModuleLambda212Lambda102(scope, parameterHolder)

public fun provideAnmacUseCase(scope: Scope, parameterHolder: ParametersHolder): AnmacUseCase =
        defaultModuleLambda212Lambda100(scope, parameterHolder)

/**
 * The view model providers follow the same shape. Whether an instance is new on each call or
 * shared is decided by how the builder was registered in the module, not by this function.
 */
public fun provideDniDetailsViewModel(scope: Scope, parameterHolder: ParametersHolder): DniDetailsViewModel =
        defaultModuleLambda212Lambda174(scope, parameterHolder)

public fun provideMedicalLicenseCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): MedicalLicenseCredentialFactory =
        defaultModuleLambda212Lambda128(scope, parameterHolder)

public fun provideSubsidyDetailFactory(scope: Scope, parameterHolder: ParametersHolder): SubsidyDetailFactory =
        defaultModuleLambda212Lambda155(scope, parameterHolder)

public fun provideBiometricViewModel(scope: Scope, parameterHolder: ParametersHolder): BiometricViewModel =
        defaultModuleLambda212Lambda162(scope, parameterHolder)

public fun provideProcedureSubsidyApplicationUseCase(scope: Scope, parameterHolder: ParametersHolder): ProcedureSubsidyApplicationUseCase =
        defaultModuleLambda212Lambda97(scope, parameterHolder)

public fun provideDownloadInsuranceUseCase(scope: Scope, parameterHolder: ParametersHolder): DownloadInsuranceUseCase =
        defaultModuleLambda212Lambda54(scope, parameterHolder)

public fun provideAllProcedureSectionUseCase(scope: Scope, parameterHolder: ParametersHolder): AllProcedureSectionUseCase =
        defaultModuleLambda212Lambda156(scope, parameterHolder)

public fun provideJobsAllCredentialsUseCase(scope: Scope, parameterHolder: ParametersHolder): JobsAllCredentialsUseCase =
        defaultModuleLambda212Lambda152(scope, parameterHolder)

public fun provideServicesViewModel(scope: Scope, parameterHolder: ParametersHolder): ServicesViewModel =
        defaultModuleLambda212Lambda197(scope, parameterHolder)

public fun provideChargesPaymentDetailsViewModel(scope: Scope, parameterHolder: ParametersHolder): ChargesPaymentDetailsViewModel =
        defaultModuleLambda212Lambda167(scope, parameterHolder)

public fun provideSecurityAndPrivacyFactory(scope: Scope, parameterHolder: ParametersHolder): SecurityAndPrivacyFactory =
        defaultModuleLambda212Lambda154(scope, parameterHolder)

public fun provideCriminalRecordsCredentialUseCase(scope: Scope, parameterHolder: ParametersHolder): CriminalRecordsCredentialUseCase =
        defaultModuleLambda212Lambda61(scope, parameterHolder)

/**
 * The unchecked-cast suppression only silences compiler warnings for this function and has no
 * effect at runtime. Keep it in place if the expression is edited, or the build will show the
 * warning again.
 */
@Suppress("unchecked_cast", "UNCHECKED_CAST")
public fun provideNotificationPushManagerImpl(scope: Scope, parameterHolder: ParametersHolder):
        NotificationPushManagerImpl = defaultModuleLambda212Lambda8(scope, parameterHolder)

/**
 * The provider order in this file has no effect on resolution. Koin looks definitions up by type,
 * so these functions can be reordered freely.
 */
public fun provideHomeViewModel(scope: Scope, parameterHolder: ParametersHolder): HomeViewModel =
        defaultModuleLambda212Lambda187(scope, parameterHolder)

public fun provideOrganDonationUseCase(scope: Scope, parameterHolder: ParametersHolder): OrganDonationUseCase =
        defaultModuleLambda212Lambda92(scope, parameterHolder)

public fun provideSymbolCredentialUseCase(scope: Scope, parameterHolder: ParametersHolder): SymbolCredentialUseCase =
        defaultModuleLambda212Lambda89(scope, parameterHolder)

/**
 * Changing the return type of any provider to a supertype or subtype changes which requests it can
 * satisfy. Keep it equal to the type the delegate returns.
 */
public fun provideCredentialsRepository(scope: Scope, parameterHolder: ParametersHolder): CredentialsRepository =
        defaultModuleLambda212Lambda3(scope, parameterHolder)

public fun provideProcedureSymbolUseCase(scope: Scope, parameterHolder: ParametersHolder): ProcedureSymbolUseCase =
        defaultModuleLambda212Lambda95(scope, parameterHolder)

public fun provideDniDeleteViewModel(scope: Scope, parameterHolder: ParametersHolder): DniDeleteViewModel =
        defaultModuleLambda212Lambda173(scope, parameterHolder)

public fun provideMedicalLicensesCredentialUseCase(scope: Scope, parameterHolder: ParametersHolder): MedicalLicensesCredentialUseCase =
        defaultModuleLambda212Lambda67(scope, parameterHolder)

public fun provideSonCudCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): SonCudCredentialFactory =
        defaultModuleLambda212Lambda144(scope, parameterHolder)

public fun provideTransplantedCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): TransplantedCredentialFactory =
        defaultModuleLambda212Lambda147(scope, parameterHolder)

public fun provideJobsCredentialUseCase(scope: Scope, parameterHolder: ParametersHolder): JobsCredentialUseCase =
        defaultModuleLambda212Lambda87(scope, parameterHolder)

public fun provideDniRevokeViewModel(scope: Scope, parameterHolder: ParametersHolder): DniRevokeViewModel =
        defaultModuleLambda212Lambda175(scope, parameterHolder)

public fun providePhonesRepository(scope: Scope, parameterHolder: ParametersHolder): PhonesRepository =
        defaultModuleLambda212Lambda34(scope, parameterHolder)

public fun provideProfileLocalDataSource(scope: Scope, parameterHolder: ParametersHolder): ProfileLocalDataSource =
        defaultModuleLambda212Lambda39(scope, parameterHolder)

public fun provideAllVehicleCredentialsUseCase(scope: Scope, parameterHolder: ParametersHolder): AllVehicleCredentialsUseCase =
        defaultModuleLambda212Lambda159(scope, parameterHolder)

public fun provideARTCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): ARTCredentialFactory =
        defaultModuleLambda212Lambda106(scope, parameterHolder)

/**
 * This provider exposes the concrete implementation type. A request for an interface it implements
 * is only met if the registration binds that interface as well.
 */
public fun provideFirebaseCrashAnalyticsImpl(scope: Scope, parameterHolder: ParametersHolder): FirebaseCrashAnalyticsImpl =
        defaultModuleLambda212Lambda2(scope, parameterHolder)

public fun provideCudCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): CudCredentialFactory =
        defaultModuleLambda212Lambda117(scope, parameterHolder)

public fun provideVaccineSonInformation(scope: Scope, parameterHolder: ParametersHolder): VaccineSonInformation =
        defaultModuleLambda212Lambda82(scope, parameterHolder)

public fun providePublicLawyersGBAUseCase(scope: Scope, parameterHolder: ParametersHolder): PublicLawyersGBAUseCase =
        defaultModuleLambda212Lambda75(scope, parameterHolder)

public fun provideDriverLicenseUseCase(scope: Scope, parameterHolder: ParametersHolder): DriverLicenseUseCase =
        defaultModuleLambda212Lambda68(scope, parameterHolder)

/**
 * The same unchecked-cast suppression as on the push manager provider applies here. It is limited
 * to this one declaration.
 */
@Suppress("unchecked_cast", "UNCHECKED_CAST")
public fun provideCredentialLocalDataSource(scope: Scope, parameterHolder: ParametersHolder):
        CredentialLocalDataSource = defaultModuleLambda212Lambda11(scope, parameterHolder)

public fun provideSonFreePassCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): SonFreePassCredentialFactory =
        defaultModuleLambda212Lambda145(scope, parameterHolder)

public fun provideTurnsUseCase(scope: Scope, parameterHolder: ParametersHolder): TurnsUseCase =
        defaultModuleLambda212Lambda27(scope, parameterHolder)

public fun provideDownloadDoIVotingUseCase(scope: Scope, parameterHolder: ParametersHolder): DownloadDoIVotingUseCase =
        defaultModuleLambda212Lambda53(scope, parameterHolder)

/**
 * Use cases, repositories and factories all go through the identical scope-and-parameters
 * signature. A missing dependency therefore surfaces only when the scope resolves it at runtime,
 * not at compile time.
 */
public fun provideDocumentsUseCase(scope: Scope, parameterHolder: ParametersHolder): DocumentsUseCase =
        defaultModuleLambda212Lambda22(scope, parameterHolder)

public fun provideForceUpdateUseCase(scope: Scope, parameterHolder: ParametersHolder): ForceUpdateUseCase =
        defaultModuleLambda212Lambda15(scope, parameterHolder)

public fun provideFreePassCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): FreePassCredentialFactory =
        defaultModuleLambda212Lambda125(scope, parameterHolder)

public fun provideSymbolCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): SymbolCredentialFactory =
        defaultModuleLambda212Lambda146(scope, parameterHolder)

public fun provideDriverLicenseCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): DriverLicenseCredentialFactory =
        defaultModuleLambda212Lambda120(scope, parameterHolder)

public fun provideVehicleCredentialViewModel(scope: Scope, parameterHolder: ParametersHolder): VehicleCredentialViewModel =
        defaultModuleLambda212Lambda208(scope, parameterHolder)

public fun provideSonFreePassUseCase(scope: Scope, parameterHolder: ParametersHolder): SonFreePassUseCase =
        defaultModuleLambda212Lambda91(scope, parameterHolder)

public fun provideNewsViewModel(scope: Scope, parameterHolder: ParametersHolder): NewsViewModel =
        defaultModuleLambda212Lambda191(scope, parameterHolder)

public fun provideJobDetailViewModel(scope: Scope, parameterHolder: ParametersHolder): JobDetailViewModel =
        defaultModuleLambda212Lambda188(scope, parameterHolder)

public fun provideDNICredentialUseCase(scope: Scope, parameterHolder: ParametersHolder): DNICredentialUseCase =
        defaultModuleLambda212Lambda60(scope, parameterHolder)

/**
 * The return type sits on the wrapped line only because of length. The expression body is the same
 * single delegation as in the other providers.
 */
public fun provideMyVehiclesDetailViewModel(scope: Scope, parameterHolder: ParametersHolder):
        MyVehiclesDetailViewModel = defaultModuleLambda212Lambda209(scope, parameterHolder)

public fun provideMedicalCoverageUseCase(scope: Scope, parameterHolder: ParametersHolder): MedicalCoverageUseCase =
        defaultModuleLambda212Lambda79(scope, parameterHolder)

public fun provideMedicalPrescriptionDetailUseCase(scope: Scope, parameterHolder: ParametersHolder):
        MedicalPrescriptionDetailUseCase = defaultModuleLambda212Lambda85(scope, parameterHolder)

public fun provideMedicalPrescriptionsCredentialFactory(scope: Scope, parameterHolder: ParametersHolder):
        MedicalPrescriptionsCredentialFactory = defaultModuleLambda212Lambda131(scope, parameterHolder)

public fun provideAllHealthCredentialsUseCase(scope: Scope, parameterHolder: ParametersHolder): AllHealthCredentialsUseCase =
        defaultModuleLambda212Lambda151(scope, parameterHolder)

public fun provideSonAddViewModel(scope: Scope, parameterHolder: ParametersHolder): SonAddViewModel =
        defaultModuleLambda212Lambda199(scope, parameterHolder)

public fun provideForceUpdateRemoteDataSource(scope: Scope, parameterHolder: ParametersHolder):
        ForceUpdateRemoteDataSource = defaultModuleLambda212Lambda14(scope, parameterHolder)

public fun provideProcedureFreePassCredentialFactory(scope: Scope, parameterHolder: ParametersHolder):
        ProcedureFreePassCredentialFactory = defaultModuleLambda212Lambda138(scope, parameterHolder)

public fun provideMyVehiclesViewModel(scope: Scope, parameterHolder: ParametersHolder): MyVehiclesViewModel =
        defaultModuleLambda212Lambda207(scope, parameterHolder)

public fun provideJobsUseCase(scope: Scope, parameterHolder: ParametersHolder): JobsUseCase =
        defaultModuleLambda212Lambda24(scope, parameterHolder)

public fun provideCheckServicesViewModel(scope: Scope, parameterHolder: ParametersHolder): CheckServicesViewModel =
        defaultModuleLambda212Lambda198(scope, parameterHolder)

public fun provideCredentialsStatusUseCase(scope: Scope, parameterHolder: ParametersHolder):
        CredentialsStatusUseCase = defaultModuleLambda212Lambda21(scope, parameterHolder)

public fun provideCovid19UseCase(scope: Scope, parameterHolder: ParametersHolder): Covid19UseCase =
        defaultModuleLambda212Lambda77(scope, parameterHolder)

public fun provideVaccineCredentialFactory(scope: Scope, parameterHolder: ParametersHolder): VaccineCredentialFactory =
        defaultModuleLambda212Lambda148(scope, parameterHolder)

public fun provideCovid19SonUseCase(scope: Scope, parameterHolder: ParametersHolder): Covid19SonUseCase =
        defaultModuleLambda212Lambda78(scope, parameterHolder)

/**
 * If a builder needs a parameter and the caller passes none, the ParametersHolder is empty.
 * Resolution then fails inside the delegate rather than here.
 */
public fun provideCredentialImagesMappers(scope: Scope, parameterHolder: ParametersHolder): CredentialImagesMappers =
        defaultModuleLambda212Lambda58(scope, parameterHolder)

public fun provideMedicalPrescriptionsUseCase(scope: Scope, parameterHolder: ParametersHolder): MedicalPrescriptionsUseCase =
        defaultModuleLambda212Lambda84(scope, parameterHolder)

public fun provideEducationalDegreesUseCase(scope: Scope, parameterHolder: ParametersHolder): EducationalDegreesUseCase =
        defaultModuleLambda212Lambda98(scope, parameterHolder)

public fun provideAeronauticalCredentialFactory(scope: Scope, parameterHolder: ParametersHolder):
        AeronauticalCredentialFactory = defaultModuleLambda212Lambda107(scope, parameterHolder)

public fun provideVuBiometricValidationRemoteDataSource(scope: Scope, parameterHolder: ParametersHolder):
        VuBiometricValidationRemoteDataSource = defaultModuleLambda212Lambda44(scope, parameterHolder)

public fun provideJobsViewModel(scope: Scope, parameterHolder: ParametersHolder): JobsViewModel =
        defaultModuleLambda212Lambda189(scope, parameterHolder)

public fun provideProcedureSubsidyApplicationCredentialFactory(scope: Scope, parameterHolder: ParametersHolder):
        ProcedureSubsidyApplicationCredentialFactory = defaultModuleLambda212Lambda139(scope, parameterHolder)

public fun provideCMACredentialFactory(scope: Scope, parameterHolder: ParametersHolder): CMACredentialFactory =
        defaultModuleLambda212Lambda110(scope, parameterHolder)

public fun provideSplashViewModel(scope: Scope, parameterHolder: ParametersHolder): SplashViewModel =
        defaultModuleLambda212Lambda204(scope, parameterHolder)

public fun provideAeronauticalCredentialsViewModel(scope: Scope, parameterHolder: ParametersHolder):
        AeronauticalCredentialsViewModel = defaultModuleLambda212Lambda177(scope, parameterHolder)

public fun provideMedicalPrescriptionDetailCredentialFactory(scope: Scope, parameterHolder: ParametersHolder):
        MedicalPrescriptionDetailCredentialFactory = defaultModuleLambda212Lambda130(scope, parameterHolder)

public fun provideDownloadEducationalDegreeUseCase(scope: Scope, parameterHolder: ParametersHolder):
        DownloadEducationalDegreeUseCase = defaultModuleLambda212Lambda55(scope, parameterHolder)

public fun provideSonCovid19CredentialFactory(scope: Scope, parameterHolder: ParametersHolder):
        SonCovid19CredentialFactory = defaultModuleLambda212Lambda143(scope, parameterHolder)

/**
 * New providers added to this file should keep the same two-argument signature and delegate to a
 * builder registered by defaultModuleLambda212. Otherwise the type exists here but cannot be
 * resolved from the module.
 */
public fun providePhonesViewModel(scope: Scope, parameterHolder: ParametersHolder): PhonesViewModel =
        defaultModuleLambda212Lambda192(scope, parameterHolder)
