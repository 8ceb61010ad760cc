package org.koin.ksp.generated

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.notification.command.NotificationPushActionFactoryImpl
import com.soltario.mobile.arch.features.download.remote.CredentialDownloadDataSource
import com.soltario.mobile.arch.features.forceUpdate.ForceUpdateRepository
import com.soltario.mobile.arch.features.home.domain.usecase.AdvertisementsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.VehiclesUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.VotingInfoUseCase
import com.soltario.mobile.arch.features.phone.domain.usecase.PhonesUseCase
import com.soltario.mobile.arch.features.phone.repository.PhonesLocalDataSource
import com.soltario.mobile.arch.features.profile.domain.usecase.CompleteProfileUseCase
import com.soltario.mobile.arch.features.profile.repository.ProfileRemoteDataSource
import com.soltario.mobile.arch.features.profile.repository.ProfileRepository
import com.soltario.mobile.arch.features.vubiometric.VuBiometricValidationRepository
import com.soltario.mobile.feature.authenticator.ui.AuthenticatorViewModel
import com.soltario.mobile.feature.charges.ChargesDetailsViewModel
import com.soltario.mobile.feature.credentials.NotaryCABACredentialFactory
import com.soltario.mobile.feature.credentials.domain.download.DownloadCannabisUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCudUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSonCudUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialEnacomUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersCABAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation
import com.soltario.mobile.feature.credentials.factory.ChargesDetailFactory
import com.soltario.mobile.feature.credentials.factory.ChargesDetailsNoPaymentsFactory
import com.soltario.mobile.feature.credentials.factory.Covid19CredentialFactory
import com.soltario.mobile.feature.credentials.factory.EducationalDegreesCredentialFactory
import com.soltario.mobile.feature.credentials.factory.EnacomCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MyVehiclesAnnouncementFactory
import com.soltario.mobile.feature.credentials.factory.VaccineSonInformationCredentialFactory
import com.soltario.mobile.feature.credentials.ui.image.CredentialImageViewModel
import com.soltario.mobile.feature.deeplink.DeepLinkViewModel
import com.soltario.mobile.feature.dni.fragment.activation.DniRequestViewModel
import com.soltario.mobile.feature.documents.educationalDegrees.EducationalDegreesViewModel
import com.soltario.mobile.feature.documents.medical.MedicalLicensesCredentialsViewModel
import com.soltario.mobile.feature.elections.WhereIVoteViewModel
import com.soltario.mobile.feature.procedure.ProcedureViewModel
import com.soltario.mobile.feature.profile.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Koin module wiring: the module definitions, public resolver functions that build each
// registered dependency, and the KoinApplication extension that loads the module.
private val defaultModule: Module = module {
        // A single is built lazily on first resolution and then cached for the container's
        // lifetime. Every consumer then shares the same FileWriter, and the parameters passed on
        // that first request are the only ones it ever sees.
        single { createFileWriter(this, it) }
        // A factory definition builds a new instance on every resolution. Parameters passed by the
        // caller through `it` reach each instance, so nothing is shared between injection sites.
        factory { createNotificationPushActionFactoryImpl(this, it) }

        factory { createAeronauticalCredentialUseCase(this, it) }
        factory { createAnmacCredentialsUseCase(this, it) }
        // The viewModel definition ties the instance to the Android ViewModelStore of the
        // requesting owner. It survives configuration changes and is cleared with its owner,
        // unlike factory definitions, which build a new instance on every lookup.
        viewModel { createAuthenticatorViewModel(this, it) }
        factory { createCUILCredentialUseCase(this, it) }
        factory { createChargesDetailFactory(this, it) }
        factory { createChargesDetailsNoPaymentsFactory(this, it) }
        viewModel { createChargesDetailsViewModel(this, it) }
        factory { createCompleteProfileUseCase(this, it) }
        factory { createCovid19CredentialFactory(this, it) }
        factory { createCredentialDownloadDataSource(this, it) }
        factory { createCredentialEnacomUseCase(this, it) }
        viewModel { createCredentialImageViewModel(this, it) }
        viewModel { createDeepLinkViewModel(this, it) }
        viewModel { createDniRequestViewModel(this, it) }
        factory { createDownloadCannabisUseCase(this, it) }
        factory { createDownloadCudUseCase(this, it) }
        factory { createDownloadSonCudUseCase(this, it) }
        factory { createEducationalDegreesCredentialFactory(this, it) }
        viewModel { createEducationalDegreesViewModel(this, it) }
        factory { createEnacomCredentialFactory(this, it) }
        // Registered as a single, so the repository and any state it holds are shared
        // application-wide. Changing this to factory would give each consumer its own copy.
        single { createForceUpdateRepository(this, it) }
        viewModel { createMedicalLicensesCredentialsViewModel(this, it) }
        factory { createMedicalLicensesSectionUseCase(this, it) }
        factory { createMedicalPrescriptionUseCase(this, it) }
        factory { createMyVehiclesAnnouncementFactory(this, it) }
        factory { createNotaryCABACredentialFactory(this, it) }
        factory { createPhonesLocalDataSource(this, it) }
        factory { createPhonesUseCase(this, it) }
        viewModel { createProcedureViewModel(this, it) }
        factory { createProfileRemoteDataSource(this, it) }
        factory { createProfileRepository(this, it) }
        viewModel { createProfileViewModel(this, it) }
        factory { createPublicLawyersCABAUseCase(this, it) }
        factory { createVaccineInformation(this, it) }
        factory { createVaccineSonInformationCredentialFactory(this, it) }
        factory { createVehiclesUseCase(this, it) }
        factory { createVotingInfoUseCase(this, it) }
        // Registered as a single like FileWriter and ForceUpdateRepository. Any state kept between
        // biometric validation steps stays in one instance across screens.
        single { createVuBiometricValidationRepository(this, it) }
        viewModel { createWhereIVoteViewModel(this, it) }
        // This definition sits outside the alphabetical order of the block, but order inside a
        // Koin module has no effect on resolution. Only duplicate type bindings would make
        // position matter.
        factory { createAdvertisementsUseCase(this, it) }
    }

/**
 * The resolver functions call the same builders as the module definitions but skip the container's
 * caching. Calling one always builds a fresh instance, even for types the module registers as
 * single or viewModel.
 */
fun Scope.resolveAuthenticatorViewModel(params:ParametersHolder): AuthenticatorViewModel = createAuthenticatorViewModel(this, params)

fun Scope.resolveNotificationPushActionFactory(params:ParametersHolder): NotificationPushActionFactoryImpl = createNotificationPushActionFactoryImpl(this, params)

fun Scope.resolveNotaryCABACredentialFactory(params:ParametersHolder): NotaryCABACredentialFactory = createNotaryCABACredentialFactory(this, params)

fun Scope.resolveCredentialImageViewModel(params:ParametersHolder): CredentialImageViewModel = createCredentialImageViewModel(this, params)

fun Scope.resolveDownloadSonCudUseCase(params:ParametersHolder): DownloadSonCudUseCase = createDownloadSonCudUseCase(this, params)

fun Scope.resolveProfileRemoteDataSource(params:ParametersHolder): ProfileRemoteDataSource = createProfileRemoteDataSource(this, params)

fun Scope.resolveCUILCredentialUseCase(params:ParametersHolder): CUILCredentialUseCase = createCUILCredentialUseCase(this, params)

fun Scope.resolvePhonesUseCase(params:ParametersHolder): PhonesUseCase = createPhonesUseCase(this, params)

fun Scope.resolveAdvertisementsUseCase(params:ParametersHolder): AdvertisementsUseCase = createAdvertisementsUseCase(this, params)

fun Scope.resolveVaccineInformation(params:ParametersHolder): VaccineInformation = createVaccineInformation(this, params)

/**
 * This builds a new ForceUpdateRepository on each call, separate from the single held by the
 * module. Code that expects the shared instance should resolve it through get() instead.
 */
fun Scope.resolveForceUpdateRepository(params:ParametersHolder): ForceUpdateRepository = createForceUpdateRepository(this, params)

fun Scope.resolveEducationalDegreesViewModel(params:ParametersHolder): EducationalDegreesViewModel = createEducationalDegreesViewModel(this, params)

fun Scope.resolveProcedureViewModel(params:ParametersHolder): ProcedureViewModel = createProcedureViewModel(this, params)

fun Scope.resolveMedicalLicensesSectionUseCase(params:ParametersHolder): MedicalLicensesSectionUseCase = createMedicalLicensesSectionUseCase(this, params)

fun Scope.resolveWhereIVoteViewModel(params:ParametersHolder): WhereIVoteViewModel = createWhereIVoteViewModel(this, params)

fun Scope.resolveAnmacCredentialsUseCase(params:ParametersHolder): AnmacCredentialsUseCase = createAnmacCredentialsUseCase(this, params)

fun Scope.resolveVehiclesUseCase(params:ParametersHolder): VehiclesUseCase = createVehiclesUseCase(this, params)

fun Scope.resolveChargesDetailFactory(params:ParametersHolder): ChargesDetailFactory = createChargesDetailFactory(this, params)

fun Scope.resolveMyVehiclesAnnouncementFactory(params:ParametersHolder): MyVehiclesAnnouncementFactory = createMyVehiclesAnnouncementFactory(this, params)

fun Scope.resolveDeepLinkViewModel(params:ParametersHolder): DeepLinkViewModel = createDeepLinkViewModel(this, params)

fun Scope.resolveVotingInfoUseCase(params:ParametersHolder): VotingInfoUseCase = createVotingInfoUseCase(this, params)

fun Scope.resolveEnacomCredentialFactory(params:ParametersHolder): EnacomCredentialFactory = createEnacomCredentialFactory(this, params)

fun Scope.resolveDniRequestViewModel(params:ParametersHolder): DniRequestViewModel = createDniRequestViewModel(this, params)

fun Scope.resolveCredentialEnacomUseCase(params:ParametersHolder): CredentialEnacomUseCase = createCredentialEnacomUseCase(this, params)

fun Scope.resolvePhonesLocalDataSource(params:ParametersHolder): PhonesLocalDataSource = createPhonesLocalDataSource(this, params)

fun Scope.resolveChargesDetailsNoPaymentsFactory(params:ParametersHolder): ChargesDetailsNoPaymentsFactory = createChargesDetailsNoPaymentsFactory(this, params)

fun Scope.resolveAeronauticalCredentialUseCase(params:ParametersHolder): AeronauticalCredentialUseCase = createAeronauticalCredentialUseCase(this, params)

fun Scope.resolveChargesDetailsViewModel(params:ParametersHolder): ChargesDetailsViewModel = createChargesDetailsViewModel(this, params)

fun Scope.resolveDownloadCannabisUseCase(params:ParametersHolder): DownloadCannabisUseCase = createDownloadCannabisUseCase(this, params)

fun Scope.resolveDownloadCudUseCase(params:ParametersHolder): DownloadCudUseCase = createDownloadCudUseCase(this, params)

fun Scope.resolveProfileViewModel(params:ParametersHolder): ProfileViewModel = createProfileViewModel(this, params)

/**
 * Like the other resolvers, this returns a new FileWriter on each call. The instance is not the
 * single registered in the module.
 */
fun Scope.resolveFileWriter(params:ParametersHolder): FileWriter = createFileWriter(this, params)

fun Scope.resolveVaccineSonInformationCredentialFactory(params:ParametersHolder): VaccineSonInformationCredentialFactory = createVaccineSonInformationCredentialFactory(this, params)

fun Scope.resolveEducationalDegreesCredentialFactory(params:ParametersHolder): EducationalDegreesCredentialFactory = createEducationalDegreesCredentialFactory(this, params)

fun Scope.resolveProfileRepository(params:ParametersHolder): ProfileRepository = createProfileRepository(this, params)

fun Scope.resolveMedicalPrescriptionUseCase(params:ParametersHolder): MedicalPrescriptionUseCase = createMedicalPrescriptionUseCase(this, params)

fun Scope.resolvePublicLawyersCABAUseCase(params:ParametersHolder): PublicLawyersCABAUseCase = createPublicLawyersCABAUseCase(this, params)

fun Scope.resolveCompleteProfileUseCase(params:ParametersHolder): CompleteProfileUseCase = createCompleteProfileUseCase(this, params)

fun Scope.resolveCovid19CredentialFactory(params:ParametersHolder): Covid19CredentialFactory = createCovid19CredentialFactory(this, params)

fun Scope.resolveMedicalLicensesCredentialsViewModel(params:ParametersHolder): MedicalLicensesCredentialsViewModel = createMedicalLicensesCredentialsViewModel(this, params)

/**
 * Bypasses the single definition, so any state kept inside this repository is not shared with the
 * instance injected elsewhere.
 */
fun Scope.resolveVuBiometricValidationRepository(params:ParametersHolder): VuBiometricValidationRepository = createVuBiometricValidationRepository(this, params)

fun Scope.resolveCredentialDownloadDataSource(params:ParametersHolder): CredentialDownloadDataSource = createCredentialDownloadDataSource(this, params)

/**
 * Koin merges modules in registration order, and a later definition with the same type and
 * qualifier overrides an earlier one. Calling this extension on an application that already loads
 * the same module therefore re-registers the same definitions instead of adding new ones.
 */
fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)
