/*
 * Wires the app's object graph into one Koin module. A list of definitions names every type the
 * container can build, and a matching provide function builds each type from a Scope and a
 * ParametersHolder. When a caller resolves a type, Koin calls its provide function, which resolves
 * its own constructor arguments from the same scope. A request for a view model therefore walks
 * down through use cases, factories, repositories and data sources until it reaches singles or
 * classes built with no arguments. Singles are shared across every such walk, while factories and
 * view models are rebuilt per request. Some view models also need runtime values, which they read
 * from the ParametersHolder before they touch the scope.
 */
package org.koin.ksp.generated

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.app.crash.CrashAnalyticsExceptionTracker
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManagerImpl
import com.soltario.mobile.arch.app.crash.FirebaseCrashAnalyticsImpl
import com.soltario.mobile.arch.app.notification.command.NotificationPushActionFactory
import com.soltario.mobile.arch.app.notification.command.NotificationPushActionFactoryImpl
import com.soltario.mobile.arch.app.notification.command.NotificationPushManager
import com.soltario.mobile.arch.app.notification.command.NotificationPushManagerImpl
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationEnableBiometricUseCase
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationUserInfoUseCase
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.soltario.mobile.arch.features.calendar.domain.usecase.CalendarUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentNoPaymentsUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentUseCase
import com.soltario.mobile.arch.features.charges.repository.services.ChargesServices
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.remote.CredentialsRemoteDataSource
import com.soltario.mobile.arch.features.credential.services.CredentialsService
import com.soltario.mobile.arch.features.dni.domain.usecase.DeleteDniUseCase
import com.soltario.mobile.arch.features.dni.domain.usecase.DniActivationUseCase
import com.soltario.mobile.arch.features.dni.domain.usecase.DniDetailUseCase
import com.soltario.mobile.arch.features.dni.manager.SmartDniManager
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import com.soltario.mobile.arch.features.download.remote.CredentialDownloadDataSource
import com.soltario.mobile.arch.features.download.services.CredentialDownloadServices
import com.soltario.mobile.arch.features.election.ElectionRepository
import com.soltario.mobile.arch.features.election.repository.mapper.ElectionFactory
import com.soltario.mobile.arch.features.forceUpdate.ForceUpdateRepository
import com.soltario.mobile.arch.features.forceUpdate.repository.ForceUpdateRemoteDataSource
import com.soltario.mobile.arch.features.forceUpdate.usecase.ForceUpdateUseCase
import com.soltario.mobile.arch.features.home.SectionsRepository
import com.soltario.mobile.arch.features.home.domain.usecase.AdvertisementsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllBannersUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllInformationMultipleUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.AllSectionsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.ChargesUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.CredentialsStatusUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.DocumentsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.HealthUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.JobsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.ProcedureUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.SonsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.TurnsUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.VehiclesUseCase
import com.soltario.mobile.arch.features.home.domain.usecase.VotingInfoUseCase
import com.soltario.mobile.arch.features.home.repository.SectionsLocalDataSource
import com.soltario.mobile.arch.features.home.repository.SectionsRemoteDataSource
import com.soltario.mobile.arch.features.jobs.domain.usecase.JobDetailsUseCase
import com.soltario.mobile.arch.features.jobs.factory.JobsDetailFactory
import com.soltario.mobile.arch.features.news.repository.NewsRepository
import com.soltario.mobile.arch.features.news.repository.mapper.AdvertisementsMapper
import com.soltario.mobile.arch.features.phone.PhonesRepository
import com.soltario.mobile.arch.features.phone.domain.usecase.PhonesUseCase
import com.soltario.mobile.arch.features.phone.repository.PhonesLocalDataSource
import com.soltario.mobile.arch.features.profile.domain.usecase.CompleteProfileUseCase
import com.soltario.mobile.arch.features.profile.domain.usecase.ProfileUseCase
import com.soltario.mobile.arch.features.profile.repository.ProfileLocalDataSource
import com.soltario.mobile.arch.features.profile.repository.ProfileRemoteDataSource
import com.soltario.mobile.arch.features.profile.repository.ProfileRepository
import com.soltario.mobile.arch.features.services.domain.usecase.AssociateServiceUseCase
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import com.soltario.mobile.arch.features.splash.domain.userCase.SplashUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.CancelTurnsUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnDetailsUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.FilingUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.InsuranceUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.MyVehiclesUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleActivateUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleEnableDriverUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleUseCase
import com.soltario.mobile.arch.features.voucher.domain.usecase.RedeemVoucherUseCase
import com.soltario.mobile.arch.features.vubiometric.VuBiometricValidationRepository
import com.soltario.mobile.arch.features.vubiometric.domain.usecase.VuBiometricValidationUseCase
import com.soltario.mobile.arch.features.vubiometric.repository.VuBiometricValidationLocalDataSource
import com.soltario.mobile.arch.features.vubiometric.repository.VuBiometricValidationRemoteDataSource
import com.soltario.mobile.feature.aboutUs.AboutUsViewModel
import com.soltario.mobile.feature.authenticator.ui.AuthenticatorViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.biometric.BiometricViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.onboarding.OnBoardingViewModel
import com.soltario.mobile.feature.authenticator.ui.fragment.welcome.WelcomeViewModel
import com.soltario.mobile.feature.charges.ChargesDetailsNoPaymentsViewModel
import com.soltario.mobile.feature.charges.ChargesDetailsViewModel
import com.soltario.mobile.feature.charges.ChargesPaymentDetailsViewModel
import com.soltario.mobile.feature.charges.ChargesViewModel
import com.soltario.mobile.feature.credentials.NotaryCABACredentialFactory
import com.soltario.mobile.feature.credentials.domain.download.DownloadCUILUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCannabisUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCovidCertificateUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCriminalRecordsUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCudUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadDoIVotingUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadEducationalDegreeUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadInsuranceUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSonCudUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.factory.CredentialsStatusFactory
import com.soltario.mobile.feature.credentials.domain.images.CredentialImageUseCase
import com.soltario.mobile.feature.credentials.domain.images.CredentialImagesMappers
import com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AllCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CmaCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialEnacomRafUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialEnacomUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialNotaryCABAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialPrefectureUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CriminalRecordsCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DNICredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DriverLicenseUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.FreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionDetailUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedullaDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MyVehiclesAnnouncementUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.NauticalCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersCABAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersGBAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineUseCase
import com.soltario.mobile.feature.credentials.factory.ARTCredentialFactory
import com.soltario.mobile.feature.credentials.factory.AeronauticalCredentialFactory
import com.soltario.mobile.feature.credentials.factory.AnmacCredentialFactory
import com.soltario.mobile.feature.credentials.factory.AnmacCredentialsFactory
import com.soltario.mobile.feature.credentials.factory.CMACredentialFactory
import com.soltario.mobile.feature.credentials.factory.CannabisCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ChargesDetailFactory
import com.soltario.mobile.feature.credentials.factory.ChargesDetailsNoPaymentsFactory
import com.soltario.mobile.feature.credentials.factory.ChargesFactory
import com.soltario.mobile.feature.credentials.factory.Covid19CredentialFactory
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import com.soltario.mobile.feature.credentials.factory.CredentialImageFactory
import com.soltario.mobile.feature.credentials.factory.CriminalRecordsCredentialFactory
import com.soltario.mobile.feature.credentials.factory.CudCredentialFactory
import com.soltario.mobile.feature.credentials.factory.CuilCredentialFactory
import com.soltario.mobile.feature.credentials.factory.DniCredentialFactory
import com.soltario.mobile.feature.credentials.factory.DriverLicenseCredentialFactory
import com.soltario.mobile.feature.credentials.factory.EducationalDegreesCredentialFactory
import com.soltario.mobile.feature.credentials.factory.EducationalDegreesCredentialsFactory
import com.soltario.mobile.feature.credentials.factory.EnacomCredentialFactory
import com.soltario.mobile.feature.credentials.factory.EnacomRafCredentialFactory
import com.soltario.mobile.feature.credentials.factory.FreePassCredentialFactory
import com.soltario.mobile.feature.credentials.factory.JobsCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalCoverageFactory
import com.soltario.mobile.feature.credentials.factory.MedicalLicenseCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionDetailCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedicalPrescriptionsCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MedullaDonationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.MyVehiclesAnnouncementFactory
import com.soltario.mobile.feature.credentials.factory.NauticalCredentialFactory
import com.soltario.mobile.feature.credentials.factory.OrganDonationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.PrefectureCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureFreePassCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureSubsidyApplicationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.ProcedureSymbolCredentialFactory
import com.soltario.mobile.feature.credentials.factory.PublicLawyersCABACredentialFactory
import com.soltario.mobile.feature.credentials.factory.PublicLawyersPBACredentialFactory
import com.soltario.mobile.feature.credentials.factory.SonCovid19CredentialFactory
import com.soltario.mobile.feature.credentials.factory.SonCudCredentialFactory
import com.soltario.mobile.feature.credentials.factory.SonFreePassCredentialFactory
import com.soltario.mobile.feature.credentials.factory.SymbolCredentialFactory
import com.soltario.mobile.feature.credentials.factory.TransplantedCredentialFactory
import com.soltario.mobile.feature.credentials.factory.VaccineCredentialFactory
import com.soltario.mobile.feature.credentials.factory.VaccineSonInformationCredentialFactory
import com.soltario.mobile.feature.credentials.factory.VaccinesCredentialFactory
import com.soltario.mobile.feature.credentials.ui.image.CredentialImageViewModel
import com.soltario.mobile.feature.deeplink.DeepLinkViewModel
import com.soltario.mobile.feature.dni.DniViewModel
import com.soltario.mobile.feature.dni.fragment.activation.DniRequestViewModel
import com.soltario.mobile.feature.dni.fragment.delete.DniDeleteViewModel
import com.soltario.mobile.feature.dni.fragment.details.DniDetailsViewModel
import com.soltario.mobile.feature.dni.fragment.revoke.DniRevokeViewModel
import com.soltario.mobile.feature.documents.MyDocumentsViewModel
import com.soltario.mobile.feature.documents.aeronautical.AeronauticalCredentialsViewModel
import com.soltario.mobile.feature.documents.anmac.AnmacCredentialsViewModel
import com.soltario.mobile.feature.documents.educationalDegrees.EducationalDegreesViewModel
import com.soltario.mobile.feature.documents.medical.MedicalLicensesCredentialsViewModel
import com.soltario.mobile.feature.elections.WhereIVoteViewModel
import com.soltario.mobile.feature.health.cannabis.CannabisViewModel
import com.soltario.mobile.feature.health.domain.AllHealthCredentialsUseCase
import com.soltario.mobile.feature.health.main.MyHealthViewModel
import com.soltario.mobile.feature.health.precription.MedicalPrescriptionsCredentialsViewModel
import com.soltario.mobile.feature.health.precription.details.MedicalPrescriptionDetailViewModel
import com.soltario.mobile.feature.health.vaccines.MyVaccinesViewModel
import com.soltario.mobile.feature.home.HomeViewModel
import com.soltario.mobile.feature.jobs.JobDetailViewModel
import com.soltario.mobile.feature.jobs.JobsViewModel
import com.soltario.mobile.feature.jobs.domain.JobsAllCredentialsUseCase
import com.soltario.mobile.feature.landing.LandingViewModel
import com.soltario.mobile.feature.news.NewsViewModel
import com.soltario.mobile.feature.phones.PhonesViewModel
import com.soltario.mobile.feature.privacysecurity.SecurityAndPrivacyViewModel
import com.soltario.mobile.feature.privacysecurity.domain.SecurityAndPrivacyUseCase
import com.soltario.mobile.feature.privacysecurity.factory.SecurityAndPrivacyFactory
import com.soltario.mobile.feature.procedure.ProcedureViewModel
import com.soltario.mobile.feature.procedure.SubsidyDetailFactory
import com.soltario.mobile.feature.procedure.SubsidyDetailViewModel
import com.soltario.mobile.feature.procedure.domain.AllProcedureSectionUseCase
import com.soltario.mobile.feature.profile.ProfileViewModel
import com.soltario.mobile.feature.services.ui.ServicesViewModel
import com.soltario.mobile.feature.services.ui.checkServices.CheckServicesViewModel
import com.soltario.mobile.feature.sons.domain.AllSonsCredentialsUseCase
import com.soltario.mobile.feature.sons.factory.SonDetailFactory
import com.soltario.mobile.feature.sons.fragment.add.SonAddViewModel
import com.soltario.mobile.feature.sons.fragment.credential.SonCredentialsViewModel
import com.soltario.mobile.feature.sons.fragment.details.SonDetailsViewModel
import com.soltario.mobile.feature.sons.fragment.list.SonsViewModel
import com.soltario.mobile.feature.sons.fragment.vaccines.SonVaccinesViewModel
import com.soltario.mobile.feature.splash.SplashViewModel
import com.soltario.mobile.feature.turns.TurnDetailsViewModel
import com.soltario.mobile.feature.turns.TurnsViewModel
import com.soltario.mobile.feature.vehicles.MyVehiclesViewModel
import com.soltario.mobile.feature.vehicles.VehicleCredentialViewModel
import com.soltario.mobile.feature.vehicles.domain.AllVehicleCredentialsUseCase
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.MyVehiclesDetailViewModel
import com.soltario.mobile.feature.vehicles.ui.enableDriver.VehicleEnableDriverViewModel
import com.soltario.mobile.feature.vuBiometrics.fragment.validation.VuBiometricValidationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

// Koin module of the app, and the provider functions that build each dependency from a scope.

val defaultModule: Module = module {
    // module { } runs this lambda at once, so every definition is registered when defaultModule is
    // initialized. Kotlin does that on the first use of any top-level declaration here, not when
    // Koin starts.
    configureDefaultModule(this)
}

/**
 * Calling this twice on the same module registers the same definitions twice, which Koin may
 * reject or resolve as overrides depending on its configuration.
 */
fun configureDefaultModule(module: Module) {
    // Three declarations share the name defaultModule, and the receiver picks one. Here the
    // receiver is a Module, so this calls the private Module extension below, not the
    // KoinApplication extension or the top-level property.
    module.defaultModule()
}

/**
 * Without call parentheses, defaultModule here names the top-level property, not this function.
 * modules() loads it and returns the same KoinApplication, so the call can sit inside a chain such
 * as startKoin { defaultModule() }.
 */
fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

// Registers the app's Koin definitions into the module and binds each to the extra type that the
// app resolves it by.
private fun Module.defaultModule() {
    // A single is built lazily on first resolution and then cached for the container's lifetime;
    // _createdAtStart on the module makes every single here eager instead. The singles come first.
    // A factory definition builds a new instance on every resolution. The viewModel definition
    // ties the instance to the Android ViewModelStore of the requesting owner; every view model
    // is also bound to BaseViewModel.
    // Several definitions share one secondary type (BaseDataSource, UseCase, CredentialFactory),
    // so a plain lookup of that type cannot single one out: callers ask for the concrete type.
    single { provideFileWriter(this, it) }
    // The instance is stored under its concrete type and, through bind, under
    // CrashAnalyticsManager. Both keys reach one cached object, so every provider below that asks
    // for CrashAnalyticsManager shares it.
    single { provideCrashAnalyticsManagerImpl(this, it) } bind CrashAnalyticsManager::class
    // provideCrashAnalyticsManagerImpl asks for FirebaseCrashAnalyticsImpl by its concrete type,
    // so that request lands on this single. CrashAnalyticsExceptionTracker is a second key to the
    // same instance.
    single { provideFirebaseCrashAnalyticsImpl(this, it) } bind CrashAnalyticsExceptionTracker::class
    // As a single, this repository resolves its remote and local data sources once, at its first
    // request. Those two are factories on their own, but the copies captured here live as long as
    // the repository, and every caller of CredentialsRepository shares them.
    single { provideCredentialsRepository(this, it) }
    single { provideCredentialDownloadRepository(this, it) }
    // Every ForceUpdateUseCase built below is a new object, yet each receives this one repository.
    single { provideForceUpdateRepository(this, it) }
    // The home-section use cases, from ChargesUseCase through VehiclesUseCase, all resolve this
    // one instance. Its two constructor arguments are fixed at the first request and kept from
    // then on.
    single { provideSectionsRepository(this, it) }
    single { provideVuBiometricValidationRepository(this, it) }
    // NotificationPushManagerImpl is cached once and reachable as NotificationPushManager too. Its
    // two constructor arguments are resolved only at its first request.
    single { provideNotificationPushManagerImpl(this, it) } bind NotificationPushManager::class
    // TokenProviders takes no arguments. Because it is a single, every
    // VuBiometricValidationLocalDataSource that the factory below builds gets this same object.
    single { provideTokenProviders(this, it) }
    // Unlike the push manager single above, this is a factory. Each request for
    // NotificationPushActionFactory or for NotificationPushActionFactoryImpl builds a new
    // instance.
    factory { provideNotificationPushActionFactoryImpl(this, it) } bind NotificationPushActionFactory::class
    // Data sources are factories, so each request builds a new one. The exception is a copy a
    // single grabbed at its own creation: CredentialsRepository keeps the one it received and
    // reuses it.
    factory { provideCredentialLocalDataSource(this, it) } bind BaseDataSource::class
    factory { provideCredentialsRemoteDataSource(this, it) } bind BaseDataSource::class
    factory { provideCredentialDownloadDataSource(this, it) } bind BaseDataSource::class
    factory { provideForceUpdateRemoteDataSource(this, it) } bind BaseDataSource::class
    factory { provideForceUpdateUseCase(this, it) } bind UseCase::class
    factory { provideAdvertisementsUseCase(this, it) } bind UseCase::class
    // Unlike most use cases here, AllBannersUseCase, AllInformationMultipleUseCase and
    // AllSectionsUseCase carry no UseCase binding. They can be reached only by their concrete type
    // and are left out of any lookup of every UseCase definition.
    factory { provideAllBannersUseCase(this, it) }
    factory { provideAllInformationMultipleUseCase(this, it) }
    factory { provideAllSectionsUseCase(this, it) }
    // This is the home-domain ChargesUseCase imported at the top. ChargesViewModel resolves a
    // different class with the same simple name, from the charges domain.
    factory { provideChargesUseCase(this, it) } bind UseCase::class
    factory { provideCredentialsStatusUseCase(this, it) }
    factory { provideDocumentsUseCase(this, it) } bind UseCase::class
    factory { provideHealthUseCase(this, it) } bind UseCase::class
    factory { provideJobsUseCase(this, it) } bind UseCase::class
    // The imported ProcedureUseCase is the home-domain class, so a plain ProcedureUseCase request
    // resolves this definition. The credentials-domain class with the same simple name is
    // registered separately further down.
    factory { provideProcedureUseCase(this, it) } bind UseCase::class
    // The home-domain SonsUseCase. The son view models ask for the sons-domain class of the same
    // simple name, which this definition does not serve.
    factory { provideSonsUseCase(this, it) } bind UseCase::class
    // The home-domain TurnsUseCase. TurnsViewModel asks for the turns-domain class of the same
    // simple name, which this definition does not serve.
    factory { provideTurnsUseCase(this, it) } bind UseCase::class
    factory { provideVehiclesUseCase(this, it) } bind UseCase::class
    factory { provideVotingInfoUseCase(this, it) } bind UseCase::class
    factory { provideSectionsLocalDataSource(this, it) } bind BaseDataSource::class
    factory { provideSectionsRemoteDataSource(this, it) } bind BaseDataSource::class
    factory { provideJobDetailsUseCase(this, it) } bind UseCase::class
    factory { provideJobsDetailFactory(this, it) } bind CredentialFactory::class
    // PhonesRepository is a factory, not a single. Each PhonesUseCase therefore gets its own
    // repository, and with it its own PhonesLocalDataSource.
    factory { providePhonesRepository(this, it) }
    factory { providePhonesUseCase(this, it) } bind UseCase::class
    factory { providePhonesLocalDataSource(this, it) } bind BaseDataSource::class
    factory { provideCompleteProfileUseCase(this, it) } bind UseCase::class
    factory { provideProfileUseCase(this, it) } bind UseCase::class
    factory { provideProfileLocalDataSource(this, it) } bind BaseDataSource::class
    factory { provideProfileRemoteDataSource(this, it) } bind BaseDataSource::class
    // ProfileRepository is a factory too. CompleteProfileUseCase and ProfileUseCase each build a
    // separate repository with separate local and remote data sources, and nothing between them is
    // shared unless a dependency is itself a single.
    factory { provideProfileRepository(this, it) }
    factory { provideVuBiometricValidationUseCase(this, it) } bind UseCase::class
    factory { provideVuBiometricValidationLocalDataSource(this, it) } bind BaseDataSource::class
    factory { provideVuBiometricValidationRemoteDataSource(this, it) } bind BaseDataSource::class
    // The provider called here is internal. It still registers normally, because the lambda sits
    // in the same compilation module as that function.
    factory { provideNotaryCABACredentialFactory(this, it) } bind CredentialFactory::class
    // Each download use case is also bound to DownloadFileUseCase. The view models below resolve
    // them by concrete type; MyDocumentsViewModel, for instance, names three of them directly.
    factory { provideDownloadCriminalRecordsUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadCudUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadSonCudUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadCUILUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadSymbolUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadCovidCertificateUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadCannabisUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadDoIVotingUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadInsuranceUseCase(this, it) } bind DownloadFileUseCase::class
    factory { provideDownloadEducationalDegreeUseCase(this, it) } bind DownloadFileUseCase::class
    // No secondary binding, so CredentialsStatusFactory is reached only by its concrete type. That
    // is how provideCredentialLocalDataSource asks for it.
    factory { provideCredentialsStatusFactory(this, it) }
    factory { provideCredentialImageUseCase(this, it) } bind UseCase::class
    // CredentialImagesMappers is registered under CredentialImageFactory as well as under its own
    // type. provideCredentialImageUseCase asks for it by the concrete type.
    factory { provideCredentialImagesMappers(this, it) } bind CredentialImageFactory::class
    factory { provideAllCredentialsUseCase(this, it) } bind UseCase::class
    factory { provideDNICredentialUseCase(this, it) } bind UseCase::class
    factory { provideCriminalRecordsCredentialUseCase(this, it) } bind UseCase::class
    factory { provideNauticalCredentialUseCase(this, it) } bind UseCase::class
    factory { provideAeronauticalSectionUseCase(this, it) } bind UseCase::class
    factory { provideMedicalLicensesSectionUseCase(this, it) } bind UseCase::class
    factory { provideAeronauticalCredentialUseCase(this, it) } bind UseCase::class
    factory { provideCmaCredentialUseCase(this, it) } bind UseCase::class
    factory { provideMedicalLicensesCredentialUseCase(this, it) } bind UseCase::class
    factory { provideDriverLicenseUseCase(this, it) } bind UseCase::class
    factory { provideMyVehiclesAnnouncementUseCase(this, it) } bind UseCase::class
    factory { provideVaccineUseCase(this, it) } bind UseCase::class
    factory { provideVaccineSonUseCase(this, it) } bind UseCase::class
    factory { provideCannabisUseCase(this, it) } bind UseCase::class
    factory { provideCUDUseCase(this, it) } bind UseCase::class
    factory { providePublicLawyersCABAUseCase(this, it) } bind UseCase::class
    factory { providePublicLawyersGBAUseCase(this, it) } bind UseCase::class
    factory { provideCUDSonUseCase(this, it) } bind UseCase::class
    factory { provideCovid19UseCase(this, it) } bind UseCase::class
    factory { provideCovid19SonUseCase(this, it) } bind UseCase::class
    factory { provideMedicalCoverageUseCase(this, it) } bind UseCase::class
    factory { provideTransplantedUseCase(this, it) } bind UseCase::class
    // VaccineInformation and VaccineSonInformation lack the UseCase suffix, but they are bound to
    // UseCase like their neighbours.
    factory { provideVaccineInformation(this, it) } bind UseCase::class
    factory { provideVaccineSonInformation(this, it) } bind UseCase::class
    factory { provideMedicalPrescriptionUseCase(this, it) } bind UseCase::class
    factory { provideMedicalPrescriptionsUseCase(this, it) } bind UseCase::class
    factory { provideMedicalPrescriptionDetailUseCase(this, it) } bind UseCase::class
    factory { provideCUILCredentialUseCase(this, it) } bind UseCase::class
    factory { provideJobsCredentialUseCase(this, it) } bind UseCase::class
    factory { provideARTCredentialUseCase(this, it) } bind UseCase::class
    factory { provideSymbolCredentialUseCase(this, it) } bind UseCase::class
    factory { provideFreePassUseCase(this, it) } bind UseCase::class
    factory { provideSonFreePassUseCase(this, it) } bind UseCase::class
    factory { provideOrganDonationUseCase(this, it) } bind UseCase::class
    factory { provideMedullaDonationUseCase(this, it) } bind UseCase::class
    // A second ProcedureUseCase, of the credentials domain; the one above is the home-domain class.
    factory<com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase> {
        // Both get(null, null) calls pass no qualifier and no parameters, so the requested types
        // come from the constructor's two parameter types. Arguments are evaluated left to right:
        // if the first lookup throws, the second is never attempted.
        com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase(get(null, null), get(null, null))
    } bind UseCase::class
    factory { provideProcedureSymbolUseCase(this, it) } bind UseCase::class
    factory { provideProcedureFreePassUseCase(this, it) } bind UseCase::class
    factory { provideProcedureSubsidyApplicationUseCase(this, it) } bind UseCase::class
    factory { provideEducationalDegreesUseCase(this, it) } bind UseCase::class
    factory { provideEducationalDegreesCredentialsUseCase(this, it) } bind UseCase::class
    factory { provideAnmacUseCase(this, it) } bind UseCase::class
    factory { provideAnmacCredentialsUseCase(this, it) } bind UseCase::class
    factory { provideCredentialPrefectureUseCase(this, it) } bind UseCase::class
    factory { provideCredentialNotaryCABAUseCase(this, it) } bind UseCase::class
    factory { provideCredentialEnacomUseCase(this, it) } bind UseCase::class
    factory { provideCredentialEnacomRafUseCase(this, it) } bind UseCase::class
    factory { provideARTCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideAeronauticalCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideAnmacCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideAnmacCredentialsFactory(this, it) } bind CredentialFactory::class
    factory { provideCMACredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideCannabisCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideChargesDetailFactory(this, it) } bind CredentialFactory::class
    factory { provideChargesDetailsNoPaymentsFactory(this, it) } bind CredentialFactory::class
    factory { provideChargesFactory(this, it) } bind CredentialFactory::class
    factory { provideCovid19CredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideCriminalRecordsCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideCudCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideCuilCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideDniCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideDriverLicenseCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideEducationalDegreesCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideEducationalDegreesCredentialsFactory(this, it) } bind CredentialFactory::class
    factory { provideEnacomCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideEnacomRafCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideFreePassCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideJobsCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideMedicalCoverageFactory(this, it) } bind CredentialFactory::class
    factory { provideMedicalLicenseCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideMedicalPrescriptionCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideMedicalPrescriptionDetailCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideMedicalPrescriptionsCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideMedullaDonationCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideMyVehiclesAnnouncementFactory(this, it) } bind CredentialFactory::class
    factory { provideNauticalCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideOrganDonationCredentialFactory(this, it) } bind CredentialFactory::class
    factory { providePrefectureCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideProcedureCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideProcedureFreePassCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideProcedureSubsidyApplicationCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideProcedureSymbolCredentialFactory(this, it) } bind CredentialFactory::class
    factory { providePublicLawyersCABACredentialFactory(this, it) } bind CredentialFactory::class
    factory { providePublicLawyersPBACredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideSonCovid19CredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideSonCudCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideSonFreePassCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideSymbolCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideTransplantedCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideVaccineCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideVaccineSonInformationCredentialFactory(this, it) } bind CredentialFactory::class
    factory { provideVaccinesCredentialFactory(this, it) } bind CredentialFactory::class
    // The aggregating use cases for health, jobs, security, procedures, sons and vehicles sit
    // after the pieces they combine. Order in this list does not affect resolution, because Koin
    // looks definitions up only when a request arrives.
    factory { provideAllHealthCredentialsUseCase(this, it) } bind UseCase::class
    factory { provideJobsAllCredentialsUseCase(this, it) } bind UseCase::class
    factory { provideSecurityAndPrivacyUseCase(this, it) } bind UseCase::class
    factory { provideSecurityAndPrivacyFactory(this, it) } bind CredentialFactory::class
    // Unlike the credential factories around it, SubsidyDetailFactory has no secondary binding, so
    // only a request for its own type finds it.
    factory { provideSubsidyDetailFactory(this, it) }
    factory { provideAllProcedureSectionUseCase(this, it) } bind UseCase::class
    factory { provideAllSonsCredentialsUseCase(this, it) } bind UseCase::class
    // SonDetailFactory is built with no arguments but still bound to CredentialFactory.
    // SonDetailsViewModel asks for it by its concrete type.
    factory { provideSonDetailFactory(this, it) } bind CredentialFactory::class
    factory { provideAllVehicleCredentialsUseCase(this, it) } bind UseCase::class
    viewModel { provideAboutUsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideAuthenticatorViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideBiometricViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideOnBoardingViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideWelcomeViewModel(this, it) } bind BaseViewModel::class
    // The call-site parameters reach the provider as it. This provider throws unless they hold a
    // String, so callers must pass one, for example through parametersOf.
    viewModel { provideChargesDetailsNoPaymentsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideChargesDetailsViewModel(this, it) } bind BaseViewModel::class
    // The call-site parameters must hold both a ChargeCredential and a Boolean. The provider
    // checks the credential first.
    viewModel { provideChargesPaymentDetailsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideChargesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideCredentialImageViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideDeepLinkViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideDniViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideDniRequestViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideDniDeleteViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideDniDetailsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideDniRevokeViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMyDocumentsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideAeronauticalCredentialsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideAnmacCredentialsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideEducationalDegreesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMedicalLicensesCredentialsViewModel(this, it) } bind BaseViewModel::class
    // The call-site parameters must supply the first constructor value; provideWhereIVoteViewModel
    // reads it before any scope lookup.
    viewModel { provideWhereIVoteViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideCannabisViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMyHealthViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMedicalPrescriptionsCredentialsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMedicalPrescriptionDetailViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMyVaccinesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideHomeViewModel(this, it) } bind BaseViewModel::class
    // The call-site parameters must supply the job value, which is read before the single scope
    // lookup.
    viewModel { provideJobDetailViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideJobsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideLandingViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideNewsViewModel(this, it) } bind BaseViewModel::class
    viewModel { providePhonesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSecurityAndPrivacyViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideProcedureViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSubsidyDetailViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideProfileViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideServicesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideCheckServicesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSonAddViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSonCredentialsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSonDetailsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSonsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSonVaccinesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideSplashViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideTurnsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideTurnDetailsViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideMyVehiclesViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideVehicleCredentialViewModel(this, it) } bind BaseViewModel::class
    // The call-site parameters must hold a String and a Boolean. Both are checked before any of
    // the four use cases is resolved.
    viewModel { provideMyVehiclesDetailViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideVehicleEnableDriverViewModel(this, it) } bind BaseViewModel::class
    viewModel { provideVuBiometricValidationViewModel(this, it) } bind BaseViewModel::class
}


/**
 * Calls the provide function directly on this scope, with no definition lookup. The result is new
 * on every call and is not stored in any ViewModelStore, unlike a view model obtained through the
 * viewModel definition.
 */
fun Scope.resolveAuthenticatorViewModel(params:ParametersHolder): AuthenticatorViewModel = provideAuthenticatorViewModel(this, params)

/**
 * The result type is the Impl class, which the bind in the module list also exposes as
 * NotificationPushActionFactory. Each call builds a fresh one, as the factory definition does.
 */
fun Scope.resolveNotificationPushActionFactory(params:ParametersHolder): NotificationPushActionFactoryImpl = provideNotificationPushActionFactoryImpl(this, params)

/**
 * internal, like its provide function, so only code in the same compilation module can call it.
 * Each call builds a new factory with the ResourcesProvider of this scope.
 */
internal fun Scope.resolveNotaryCABACredentialFactory(params:ParametersHolder): NotaryCABACredentialFactory = provideNotaryCABACredentialFactory(this, params)

fun Scope.resolveCredentialImageViewModel(params:ParametersHolder): CredentialImageViewModel = provideCredentialImageViewModel(this, params)

/**
 * internal for the same reason as its provide function. Each call returns a new download use case,
 * while the FileWriter and crash manager inside it are the shared singles.
 */
internal fun Scope.resolveDownloadSonCudUseCase(params:ParametersHolder): DownloadSonCudUseCase = provideDownloadSonCudUseCase(this, params)

/**
 * The AuthenticationService and AssociatedCredentialServices it needs come from the receiver
 * scope. This wrapper is only as narrow as the scope it is called on.
 */
fun Scope.resolveProfileRemoteDataSource(params:ParametersHolder): ProfileRemoteDataSource = provideProfileRemoteDataSource(this, params)

fun Scope.resolveCUILCredentialUseCase(params:ParametersHolder): CUILCredentialUseCase = provideCUILCredentialUseCase(this, params)

fun Scope.resolvePhonesUseCase(params:ParametersHolder): PhonesUseCase = providePhonesUseCase(this, params)

fun Scope.resolveAdvertisementsUseCase(params:ParametersHolder): AdvertisementsUseCase = provideAdvertisementsUseCase(this, params)

fun Scope.resolveVaccineInformation(params:ParametersHolder): VaccineInformation = provideVaccineInformation(this, params)

/**
 * ForceUpdateRepository is a single in the module list, but this wrapper builds a separate
 * instance on every call. That object is different from the one each ForceUpdateUseCase receives
 * through the container.
 */
fun Scope.resolveForceUpdateRepository(params:ParametersHolder): ForceUpdateRepository = provideForceUpdateRepository(this, params)

fun Scope.resolveEducationalDegreesViewModel(params:ParametersHolder): EducationalDegreesViewModel = provideEducationalDegreesViewModel(this, params)

fun Scope.resolveProcedureViewModel(params:ParametersHolder): ProcedureViewModel = provideProcedureViewModel(this, params)

fun Scope.resolveMedicalLicensesSectionUseCase(params:ParametersHolder): MedicalLicensesSectionUseCase = provideMedicalLicensesSectionUseCase(this, params)

fun Scope.resolveWhereIVoteViewModel(params:ParametersHolder): WhereIVoteViewModel = provideWhereIVoteViewModel(this, params)

fun Scope.resolveAnmacCredentialsUseCase(params:ParametersHolder): AnmacCredentialsUseCase = provideAnmacCredentialsUseCase(this, params)

fun Scope.resolveVehiclesUseCase(params:ParametersHolder): VehiclesUseCase = provideVehiclesUseCase(this, params)

fun Scope.resolveChargesDetailFactory(params:ParametersHolder): ChargesDetailFactory = provideChargesDetailFactory(this, params)

fun Scope.resolveMyVehiclesAnnouncementFactory(params:ParametersHolder): MyVehiclesAnnouncementFactory = provideMyVehiclesAnnouncementFactory(this, params)

fun Scope.resolveDeepLinkViewModel(params:ParametersHolder): DeepLinkViewModel = provideDeepLinkViewModel(this, params)

fun Scope.resolveVotingInfoUseCase(params:ParametersHolder): VotingInfoUseCase = provideVotingInfoUseCase(this, params)

fun Scope.resolveEnacomCredentialFactory(params:ParametersHolder): EnacomCredentialFactory = provideEnacomCredentialFactory(this, params)

fun Scope.resolveDniRequestViewModel(params:ParametersHolder): DniRequestViewModel = provideDniRequestViewModel(this, params)

fun Scope.resolveCredentialEnacomUseCase(params:ParametersHolder): CredentialEnacomUseCase = provideCredentialEnacomUseCase(this, params)

fun Scope.resolvePhonesLocalDataSource(params:ParametersHolder): PhonesLocalDataSource = providePhonesLocalDataSource(this, params)

fun Scope.resolveChargesDetailsNoPaymentsFactory(params:ParametersHolder): ChargesDetailsNoPaymentsFactory = provideChargesDetailsNoPaymentsFactory(this, params)

fun Scope.resolveAeronauticalCredentialUseCase(params:ParametersHolder): AeronauticalCredentialUseCase = provideAeronauticalCredentialUseCase(this, params)

fun Scope.resolveChargesDetailsViewModel(params:ParametersHolder): ChargesDetailsViewModel = provideChargesDetailsViewModel(this, params)

fun Scope.resolveDownloadCannabisUseCase(params:ParametersHolder): DownloadCannabisUseCase = provideDownloadCannabisUseCase(this, params)

/**
 * internal, so it cannot be called outside the compilation module. It returns a new
 * DownloadCudUseCase each time.
 */
internal fun Scope.resolveDownloadCudUseCase(params:ParametersHolder): DownloadCudUseCase = provideDownloadCudUseCase(this, params)

fun Scope.resolveProfileViewModel(params:ParametersHolder): ProfileViewModel = provideProfileViewModel(this, params)

/**
 * FileWriter is a single in the module list, but each call here builds a new FileWriter from the
 * scope's Application instead of returning the cached one.
 */
fun Scope.resolveFileWriter(params:ParametersHolder): FileWriter = provideFileWriter(this, params)

fun Scope.resolveVaccineSonInformationCredentialFactory(params:ParametersHolder): VaccineSonInformationCredentialFactory = provideVaccineSonInformationCredentialFactory(this, params)

fun Scope.resolveEducationalDegreesCredentialFactory(params:ParametersHolder): EducationalDegreesCredentialFactory = provideEducationalDegreesCredentialFactory(this, params)

/**
 * This matches the factory definition's behaviour: every call gives a new repository with new
 * local and remote data sources.
 */
fun Scope.resolveProfileRepository(params:ParametersHolder): ProfileRepository = provideProfileRepository(this, params)

fun Scope.resolveMedicalPrescriptionUseCase(params:ParametersHolder): MedicalPrescriptionUseCase = provideMedicalPrescriptionUseCase(this, params)

fun Scope.resolvePublicLawyersCABAUseCase(params:ParametersHolder): PublicLawyersCABAUseCase = providePublicLawyersCABAUseCase(this, params)

fun Scope.resolveCompleteProfileUseCase(params:ParametersHolder): CompleteProfileUseCase = provideCompleteProfileUseCase(this, params)

fun Scope.resolveCovid19CredentialFactory(params:ParametersHolder): Covid19CredentialFactory = provideCovid19CredentialFactory(this, params)

fun Scope.resolveMedicalLicensesCredentialsViewModel(params:ParametersHolder): MedicalLicensesCredentialsViewModel = provideMedicalLicensesCredentialsViewModel(this, params)

/**
 * VuBiometricValidationRepository is a single in the module list, but this wrapper builds a fresh
 * repository, with freshly resolved arguments, on each call.
 */
fun Scope.resolveVuBiometricValidationRepository(params:ParametersHolder): VuBiometricValidationRepository = provideVuBiometricValidationRepository(this, params)

/**
 * Each call returns a new data source wrapping whatever CredentialDownloadServices this scope
 * resolves. The copy held by the CredentialDownloadRepository single is a separate object.
 */
fun Scope.resolveCredentialDownloadDataSource(params:ParametersHolder): CredentialDownloadDataSource = provideCredentialDownloadDataSource(this, params)

// Each provide function takes the Koin scope that resolves the instance's own dependencies and the
// ParametersHolder with any arguments given at get or inject time, and builds one definition of
// the module above.

/**
 * scope.get resolves from the scope passed in, falling back to its linked scopes. An Application
 * instance must be registered, or Koin throws when this definition is first requested. The
 * parameters holder is ignored here, so values passed at injection time have no effect.
 */
fun provideFileWriter(scope: Scope, parameters: ParametersHolder) = FileWriter(scope.get<Application>())

/**
 * The argument is requested by the concrete FirebaseCrashAnalyticsImpl type, not by the
 * CrashAnalyticsExceptionTracker binding. That matches the single's primary key, so the manager
 * receives the shared instance.
 */
fun provideCrashAnalyticsManagerImpl(scope: Scope, parameters: ParametersHolder) = CrashAnalyticsManagerImpl(scope.get<FirebaseCrashAnalyticsImpl>())

/**
 * Both classes are singles, so whatever SessionManager the scope returns at this single's first
 * request stays inside it for its whole lifetime.
 */
fun provideFirebaseCrashAnalyticsImpl(scope: Scope, params: ParametersHolder): FirebaseCrashAnalyticsImpl =
    FirebaseCrashAnalyticsImpl(scope.get<SessionManager>())

/**
 * Arguments resolve left to right: remote data source, local data source, crash manager, session
 * manager. The local source pulls in SmartDniManager, SessionManager, CrashAnalyticsManager and a
 * new CredentialsStatusFactory, so the first request for this single builds that entire chain.
 */
fun provideCredentialsRepository(scope: Scope, params: ParametersHolder): CredentialsRepository =
    CredentialsRepository(
        scope.get<CredentialsRemoteDataSource>(),
        scope.get<CredentialLocalDataSource>(),
        scope.get<CrashAnalyticsManager>(),
        scope.get<SessionManager>()
    )

// A single, so the container builds it once on first request and hands every later caller the
// same instance.
fun provideCredentialDownloadRepository(scope: Scope, params: ParametersHolder): CredentialDownloadRepository =
    CredentialDownloadRepository(scope.get<CredentialDownloadDataSource>())

/**
 * ForceUpdateRemoteDataSource is a factory. This single builds one at its first request and keeps
 * it, and the container builds other instances for any other requester.
 */
fun provideForceUpdateRepository(scope: Scope, params: ParametersHolder): ForceUpdateRepository =
    ForceUpdateRepository(scope.get<ForceUpdateRemoteDataSource>())

/**
 * Each scope.get() infers its type from the matching SectionsRepository constructor parameter.
 * Reordering those parameters needs no change here, but a parameter type with no definition makes
 * Koin throw NoBeanDefFoundException on first request.
 */
fun provideSectionsRepository(scope: Scope, params: ParametersHolder): SectionsRepository =
    SectionsRepository(
        scope.get(),
        scope.get()
    )

/**
 * Five arguments are inferred the same way and resolved at the first request for this single. If
 * any lookup throws, no instance is cached, so the next request runs the whole construction again.
 */
fun provideVuBiometricValidationRepository(scope: Scope, params: ParametersHolder): VuBiometricValidationRepository =
    VuBiometricValidationRepository(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

/**
 * The two get(null, null) calls give no qualifier and no parameters. Their types come from the
 * first two constructor parameters of NotificationPushManagerImpl.
 */
fun provideNotificationPushManagerImpl(scope: Scope, params: ParametersHolder): NotificationPushManagerImpl =
    com.soltario.mobile.arch.app.notification.command.NotificationPushManagerImpl(scope.get(null, null), scope.get(null, null))

/**
 * Builds the object with no arguments and never reads the scope or the parameters. The fully
 * qualified constructor names the same class as the import.
 */
fun provideTokenProviders(scope: Scope, params: ParametersHolder): TokenProviders =
    com.soltario.mobile.arch.app.security.TokenProviders()

/**
 * Each new factory instance resolves SessionManager and CrashAnalyticsManager again. The crash
 * manager is a single, so every instance shares it.
 */
fun provideNotificationPushActionFactoryImpl(scope: Scope, parameters: ParametersHolder) = NotificationPushActionFactoryImpl(scope.get<SessionManager>(), scope.get<CrashAnalyticsManager>())

/**
 * CredentialsStatusFactory is a factory, so each data source built here gets its own status
 * factory, which holds the scope's Context.
 */
fun provideCredentialLocalDataSource(scope: Scope, parameters: ParametersHolder) = CredentialLocalDataSource(scope.get<SmartDniManager>(), scope.get<SessionManager>(), scope.get<CrashAnalyticsManager>(), scope.get<CredentialsStatusFactory>())

fun provideCredentialsRemoteDataSource(scope: Scope, parameters: ParametersHolder) = CredentialsRemoteDataSource(scope.get<CredentialsService>())

/**
 * get(CredentialDownloadServices::class, null, null) is the non-reified overload with no qualifier
 * and no parameters. It resolves the same definition that scope.get<CredentialDownloadServices>()
 * would.
 */
fun provideCredentialDownloadDataSource(scope: Scope, parametersHolder: ParametersHolder): CredentialDownloadDataSource = CredentialDownloadDataSource(scope.get(CredentialDownloadServices::class, null, null))

/**
 * The same explicit form is used for FirebaseRemoteConfig. The ForceUpdateRepository single keeps
 * the data source built at its first request, and with it that FirebaseRemoteConfig reference.
 */
fun provideForceUpdateRemoteDataSource(scope: Scope, parametersHolder: ParametersHolder): ForceUpdateRemoteDataSource = ForceUpdateRemoteDataSource(scope.get(FirebaseRemoteConfig::class, null, null))

/**
 * Each use case is new, but the ForceUpdateRepository it receives is the shared single, so every
 * use case reads through one repository.
 */
fun provideForceUpdateUseCase(scope: Scope, parametersHolder: ParametersHolder): ForceUpdateUseCase = ForceUpdateUseCase(scope.get(ForceUpdateRepository::class, null, null))

fun provideAdvertisementsUseCase(scope: Scope, params: ParametersHolder): AdvertisementsUseCase {
    // Both dependencies are resolved by concrete type, and neither request passes parameters on.
    return AdvertisementsUseCase(scope.get<NewsRepository>(), scope.get<AdvertisementsMapper>())
}

fun provideAllBannersUseCase(scope: Scope, params: ParametersHolder): AllBannersUseCase {
    // Resolves four dependencies by concrete type. CompleteProfileUseCase is a factory, so each
    // banner use case carries its own profile use case and its own ProfileRepository.
    return AllBannersUseCase(scope.get<CalendarUseCase>(), scope.get<CompleteProfileUseCase>(), scope.get<AssociateServiceUseCase>(), scope.get<RedeemVoucherUseCase>())
}

fun provideAllInformationMultipleUseCase(scope: Scope, parameters: ParametersHolder):
        AllInformationMultipleUseCase {
    // Four arguments, each typed by the matching constructor parameter and resolved in order. The
    // trailing comma after the last one changes nothing.
    return AllInformationMultipleUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

fun provideAllSectionsUseCase(scope: Scope, parameters: ParametersHolder): AllSectionsUseCase {
    // Eight inferred arguments, resolved in declaration order. Each one defined as a factory is
    // built anew for this use case, while any single among them is shared with the rest of the
    // app.
    return AllSectionsUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

/**
 * The home-domain ChargesUseCase, built over the single SectionsRepository. The seven section use
 * cases that follow, from DocumentsUseCase to VehiclesUseCase, take that same repository.
 */
fun provideChargesUseCase(scope: Scope, params: ParametersHolder): ChargesUseCase =
    ChargesUseCase(scope.get<SectionsRepository>())

/**
 * CredentialsRepository is a single, so this use case reads through the same repository as every
 * credential use case that names it.
 */
fun provideCredentialsStatusUseCase(scope: Scope, params: ParametersHolder): CredentialsStatusUseCase =
    CredentialsStatusUseCase(scope.get<CredentialsRepository>())

fun provideDocumentsUseCase(scope: Scope, params: ParametersHolder): DocumentsUseCase =
    DocumentsUseCase(scope.get<SectionsRepository>())

fun provideHealthUseCase(scope: Scope, params: ParametersHolder): HealthUseCase =
    HealthUseCase(scope.get<SectionsRepository>())

fun provideJobsUseCase(scope: Scope, params: ParametersHolder): JobsUseCase =
    JobsUseCase(scope.get<SectionsRepository>())

/**
 * Returns the home-domain ProcedureUseCase. The credentials-domain class with the same name is
 * built inline in the module list with two inferred arguments.
 */
fun provideProcedureUseCase(scope: Scope, params: ParametersHolder): ProcedureUseCase =
    ProcedureUseCase(scope.get<SectionsRepository>())

fun provideSonsUseCase(scope: Scope, params: ParametersHolder): SonsUseCase =
    SonsUseCase(scope.get<SectionsRepository>())

fun provideTurnsUseCase(scope: Scope, params: ParametersHolder): TurnsUseCase =
    TurnsUseCase(scope.get<SectionsRepository>())

fun provideVehiclesUseCase(scope: Scope, params: ParametersHolder): VehiclesUseCase =
    VehiclesUseCase(scope.get<SectionsRepository>())

fun provideVotingInfoUseCase(scope: Scope, params: ParametersHolder): VotingInfoUseCase =
    VotingInfoUseCase(
        scope.get<ElectionRepository>(),
        scope.get<ElectionFactory>()
    )

fun provideSectionsLocalDataSource(scope: Scope, params: ParametersHolder): SectionsLocalDataSource =
    SectionsLocalDataSource()

fun provideSectionsRemoteDataSource(scope: Scope, params: ParametersHolder): SectionsRemoteDataSource =
    SectionsRemoteDataSource(
        scope.get<SonsServices>(),
        scope.get<ChargesServices>()
    )

/**
 * JobsDetailFactory is a factory, so each JobDetailsUseCase owns a fresh one, built with the
 * scope's ResourcesProvider.
 */
fun provideJobDetailsUseCase(scope: Scope, params: ParametersHolder): JobDetailsUseCase =
    JobDetailsUseCase(scope.get<JobsDetailFactory>())

fun provideJobsDetailFactory(scope: Scope, params: ParametersHolder): JobsDetailFactory =
    JobsDetailFactory(scope.get<ResourcesProvider>())

fun providePhonesRepository(scope: Scope, params: ParametersHolder): PhonesRepository =
    PhonesRepository(scope.get<PhonesLocalDataSource>())

fun providePhonesUseCase(scope: Scope, params: ParametersHolder): PhonesUseCase =
    PhonesUseCase(scope.get<PhonesRepository>())

fun providePhonesLocalDataSource(scope: Scope, params: ParametersHolder): PhonesLocalDataSource =
    PhonesLocalDataSource()

fun provideCompleteProfileUseCase(scope: Scope, params: ParametersHolder): CompleteProfileUseCase =
    CompleteProfileUseCase(scope.get<ProfileRepository>())

fun provideProfileUseCase(scope: Scope, params: ParametersHolder): ProfileUseCase =
    ProfileUseCase(scope.get<ProfileRepository>())

/**
 * Needs only SessionManager. provideProfileRepository passes this as the second argument, after
 * the remote data source.
 */
fun provideProfileLocalDataSource(scope: Scope, params: ParametersHolder): ProfileLocalDataSource =
    ProfileLocalDataSource(scope.get<SessionManager>())

fun provideProfileRemoteDataSource(scope: Scope, params: ParametersHolder): ProfileRemoteDataSource =
    ProfileRemoteDataSource(scope.get<AuthenticationService>(), scope.get<AssociatedCredentialServices>())

fun provideProfileRepository(scope: Scope, params: ParametersHolder): ProfileRepository =
    ProfileRepository(scope.get<ProfileRemoteDataSource>(), scope.get<ProfileLocalDataSource>())

fun provideVuBiometricValidationUseCase(scope: Scope, params: ParametersHolder): VuBiometricValidationUseCase =
    VuBiometricValidationUseCase(scope.get<VuBiometricValidationRepository>())

/**
 * Four dependencies by concrete type. TokenProviders and CrashAnalyticsManager are singles, so
 * every local data source built here shares them, while Context is whatever the scope returns.
 */
fun provideVuBiometricValidationLocalDataSource(scope: Scope, params: ParametersHolder): VuBiometricValidationLocalDataSource =
    VuBiometricValidationLocalDataSource(scope.get<Context>(), scope.get<SessionManager>(), scope.get<TokenProviders>(), scope.get<CrashAnalyticsManager>())

fun provideVuBiometricValidationRemoteDataSource(scope: Scope, params: ParametersHolder): VuBiometricValidationRemoteDataSource =
    VuBiometricValidationRemoteDataSource(scope.get<CrashAnalyticsManager>(), scope.get<AuthenticationService>())

/**
 * internal, so only code in the same compilation module can build the notary factory through this
 * function or through resolveNotaryCABACredentialFactory.
 */
internal fun provideNotaryCABACredentialFactory(scope: Scope, params: ParametersHolder): NotaryCABACredentialFactory =
    NotaryCABACredentialFactory(scope.get<ResourcesProvider>())

// Use cases that take CredentialDownloadRepository get the shared single.
fun provideDownloadCriminalRecordsUseCase(scope: Scope, params: ParametersHolder): DownloadCriminalRecordsUseCase =
    DownloadCriminalRecordsUseCase(scope.get<CredentialDownloadRepository>(), scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

/**
 * Takes only FileWriter and CrashAnalyticsManager, with no download repository, unlike
 * provideDownloadCriminalRecordsUseCase. FileWriter is a single, so all download use cases write
 * through one instance.
 */
internal fun provideDownloadCudUseCase(scope: Scope, params: ParametersHolder): DownloadCudUseCase =
    DownloadCudUseCase(scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

internal fun provideDownloadSonCudUseCase(scope: Scope, params: ParametersHolder): DownloadSonCudUseCase =
    DownloadSonCudUseCase(scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

/**
 * Same three-argument shape as provideDownloadCriminalRecordsUseCase: the shared download
 * repository, FileWriter and crash manager. Only the use case object itself is new.
 */
fun provideDownloadCUILUseCase(scope: Scope, params: ParametersHolder): DownloadCUILUseCase =
    DownloadCUILUseCase(scope.get<CredentialDownloadRepository>(), scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

internal fun provideDownloadSymbolUseCase(scope: Scope, params: ParametersHolder): DownloadSymbolUseCase =
    DownloadSymbolUseCase(scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

fun provideDownloadCovidCertificateUseCase(scope: Scope, params: ParametersHolder): DownloadCovidCertificateUseCase =
    DownloadCovidCertificateUseCase(scope.get<CredentialDownloadRepository>(), scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

fun provideDownloadCannabisUseCase(scope: Scope, params: ParametersHolder): DownloadCannabisUseCase =
    DownloadCannabisUseCase(scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

internal fun provideDownloadDoIVotingUseCase(scope: Scope, params: ParametersHolder): DownloadDoIVotingUseCase =
    DownloadDoIVotingUseCase(scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

internal fun provideDownloadInsuranceUseCase(scope: Scope, params: ParametersHolder): DownloadInsuranceUseCase =
    DownloadInsuranceUseCase(scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

internal fun provideDownloadEducationalDegreeUseCase(scope: Scope, params: ParametersHolder): DownloadEducationalDegreeUseCase =
    DownloadEducationalDegreeUseCase(scope.get<CredentialDownloadRepository>(), scope.get<FileWriter>(), scope.get<CrashAnalyticsManager>())

/**
 * Requests Context rather than Application. The container treats them as separate lookups, so each
 * needs its own registration.
 */
fun provideCredentialsStatusFactory(scope: Scope, params: ParametersHolder): CredentialsStatusFactory =
    CredentialsStatusFactory(scope.get<Context>())

// CredentialImagesMappers is a factory, so it is built fresh on each call.
fun provideCredentialImageUseCase(scope: Scope, params: ParametersHolder): CredentialImageUseCase =
    CredentialImageUseCase(scope.get<CredentialsRepository>(), scope.get<CredentialImagesMappers>())

fun provideCredentialImagesMappers(scope: Scope, params: ParametersHolder): CredentialImagesMappers =
    CredentialImagesMappers()

/**
 * Seventeen arguments, each inferred from the AllCredentialsUseCase constructor and resolved in
 * order. Any factory among them is built new for this use case, and if one lookup throws, the
 * whole construction is abandoned.
 */
fun provideAllCredentialsUseCase(scope: Scope, params: ParametersHolder): AllCredentialsUseCase =
    AllCredentialsUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

/**
 * Two arguments inferred from the constructor. The explicitly typed pairs further down, as in
 * provideAnmacUseCase, resolve the same way but name their types.
 */
fun provideDNICredentialUseCase(scope: Scope, params: ParametersHolder): DNICredentialUseCase =
    DNICredentialUseCase(scope.get(), scope.get())

fun provideCriminalRecordsCredentialUseCase(scope: Scope, params: ParametersHolder): CriminalRecordsCredentialUseCase =
    CriminalRecordsCredentialUseCase(scope.get(), scope.get())

fun provideNauticalCredentialUseCase(scope: Scope, params: ParametersHolder): NauticalCredentialUseCase =
    NauticalCredentialUseCase(scope.get(), scope.get())

fun provideAeronauticalSectionUseCase(scope: Scope, params: ParametersHolder): AeronauticalSectionUseCase =
    AeronauticalSectionUseCase(scope.get(), scope.get())

/**
 * The only one-argument credential use case in this run. Its single type is inferred from the
 * constructor.
 */
fun provideMedicalLicensesSectionUseCase(scope: Scope, params: ParametersHolder): MedicalLicensesSectionUseCase =
    MedicalLicensesSectionUseCase(scope.get())

fun provideAeronauticalCredentialUseCase(scope: Scope, params: ParametersHolder): AeronauticalCredentialUseCase =
    AeronauticalCredentialUseCase(scope.get(), scope.get())

fun provideCmaCredentialUseCase(scope: Scope, params: ParametersHolder): CmaCredentialUseCase =
    CmaCredentialUseCase(scope.get(), scope.get())

fun provideMedicalLicensesCredentialUseCase(scope: Scope, params: ParametersHolder): MedicalLicensesCredentialUseCase =
    MedicalLicensesCredentialUseCase(scope.get(), scope.get())

fun provideDriverLicenseUseCase(scope: Scope, params: ParametersHolder): DriverLicenseUseCase =
    DriverLicenseUseCase(scope.get(), scope.get())

fun provideMyVehiclesAnnouncementUseCase(scope: Scope, params: ParametersHolder): MyVehiclesAnnouncementUseCase =
    MyVehiclesAnnouncementUseCase(scope.get(), scope.get())

fun provideVaccineUseCase(scope: Scope, params: ParametersHolder): VaccineUseCase =
    VaccineUseCase(scope.get(), scope.get())

fun provideVaccineSonUseCase(scope: Scope, params: ParametersHolder): VaccineSonUseCase =
    VaccineSonUseCase(scope.get(), scope.get())

fun provideCannabisUseCase(scope: Scope, params: ParametersHolder): CannabisUseCase =
    CannabisUseCase(scope.get(), scope.get())

fun provideCUDUseCase(scope: Scope, params: ParametersHolder): CUDUseCase =
    CUDUseCase(scope.get(), scope.get())

fun providePublicLawyersCABAUseCase(scope: Scope, params: ParametersHolder): PublicLawyersCABAUseCase =
    PublicLawyersCABAUseCase(scope.get(), scope.get())

fun providePublicLawyersGBAUseCase(scope: Scope, params: ParametersHolder): PublicLawyersGBAUseCase =
    PublicLawyersGBAUseCase(scope.get(), scope.get())

fun provideCUDSonUseCase(scope: Scope, params: ParametersHolder): CUDSonUseCase =
    CUDSonUseCase(scope.get(), scope.get())

fun provideCovid19UseCase(scope: Scope, params: ParametersHolder): Covid19UseCase =
    Covid19UseCase(scope.get(), scope.get())

/**
 * The fully qualified constructor with get(null, null) behaves like the shorter calls above: no
 * qualifier, no parameters, types inferred from the constructor.
 */
fun provideCovid19SonUseCase(scope: Scope, params: ParametersHolder): Covid19SonUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase(scope.get(null, null), scope.get(null, null))

fun provideMedicalCoverageUseCase(scope: Scope, params: ParametersHolder): MedicalCoverageUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase(scope.get(null, null), scope.get(null, null))

fun provideTransplantedUseCase(scope: Scope, params: ParametersHolder): TransplantedUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase(scope.get(null, null), scope.get(null, null))

fun provideVaccineInformation(scope: Scope, params: ParametersHolder): VaccineInformation =
    com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation(scope.get(null, null), scope.get(null, null))

fun provideVaccineSonInformation(scope: Scope, params: ParametersHolder): VaccineSonInformation =
    com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation(scope.get(null, null), scope.get(null, null))

fun provideMedicalPrescriptionUseCase(scope: Scope, params: ParametersHolder): MedicalPrescriptionUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase(scope.get(null, null), scope.get(null, null))

fun provideMedicalPrescriptionsUseCase(scope: Scope, params: ParametersHolder): MedicalPrescriptionsUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionsUseCase(scope.get(null, null), scope.get(null, null))

fun provideMedicalPrescriptionDetailUseCase(scope: Scope, params: ParametersHolder): MedicalPrescriptionDetailUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionDetailUseCase(scope.get(null, null), scope.get(null, null))

fun provideCUILCredentialUseCase(scope: Scope, params: ParametersHolder): CUILCredentialUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase(scope.get(null, null), scope.get(null, null))

fun provideJobsCredentialUseCase(scope: Scope, params: ParametersHolder): JobsCredentialUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase(scope.get(null, null), scope.get(null, null))

fun provideARTCredentialUseCase(scope: Scope, params: ParametersHolder): ARTCredentialUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase(scope.get(null, null), scope.get(null, null))

fun provideSymbolCredentialUseCase(scope: Scope, params: ParametersHolder): SymbolCredentialUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase(scope.get(null, null), scope.get(null, null))

fun provideFreePassUseCase(scope: Scope, params: ParametersHolder): FreePassUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.FreePassUseCase(scope.get(null, null), scope.get(null, null))

fun provideSonFreePassUseCase(scope: Scope, params: ParametersHolder): SonFreePassUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase(scope.get(null, null), scope.get(null, null))

fun provideOrganDonationUseCase(scope: Scope, params: ParametersHolder): OrganDonationUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase(scope.get(null, null), scope.get(null, null))

fun provideMedullaDonationUseCase(scope: Scope, params: ParametersHolder): MedullaDonationUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.MedullaDonationUseCase(scope.get(null, null), scope.get(null, null))

fun provideProcedureSymbolUseCase(scope: Scope, params: ParametersHolder): ProcedureSymbolUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase(scope.get(null, null), scope.get(null, null))

fun provideProcedureFreePassUseCase(scope: Scope, params: ParametersHolder): ProcedureFreePassUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase(scope.get(null, null), scope.get(null, null))

fun provideProcedureSubsidyApplicationUseCase(scope: Scope, params: ParametersHolder): ProcedureSubsidyApplicationUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase(scope.get(null, null), scope.get(null, null))

fun provideEducationalDegreesUseCase(scope: Scope, params: ParametersHolder): EducationalDegreesUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesUseCase(scope.get(null, null), scope.get(null, null))

fun provideEducationalDegreesCredentialsUseCase(scope: Scope, params: ParametersHolder): EducationalDegreesCredentialsUseCase =
    com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesCredentialsUseCase(scope.get(null, null), scope.get(null, null))

/**
 * Asks for AnmacCredentialFactory, while the next provider asks for AnmacCredentialsFactory. The
 * two names differ by one letter and are separate definitions.
 */
fun provideAnmacUseCase(scope: Scope, parameters: ParametersHolder) = AnmacUseCase(scope.get<CredentialsRepository>(), scope.get<AnmacCredentialFactory>())

fun provideAnmacCredentialsUseCase(scope: Scope, parameters: ParametersHolder) = AnmacCredentialsUseCase(scope.get<CredentialsRepository>(), scope.get<AnmacCredentialsFactory>())

fun provideCredentialPrefectureUseCase(scope: Scope, parameters: ParametersHolder) = CredentialPrefectureUseCase(scope.get<CredentialsRepository>(), scope.get<PrefectureCredentialFactory>())

/**
 * provideNotaryCABACredentialFactory is internal, but resolving NotaryCABACredentialFactory
 * through the scope does not depend on that visibility.
 */
fun provideCredentialNotaryCABAUseCase(scope: Scope, parameters: ParametersHolder) = CredentialNotaryCABAUseCase(scope.get<CredentialsRepository>(), scope.get<NotaryCABACredentialFactory>())

fun provideCredentialEnacomUseCase(scope: Scope, parameters: ParametersHolder) = CredentialEnacomUseCase(scope.get<CredentialsRepository>(), scope.get<EnacomCredentialFactory>())

fun provideCredentialEnacomRafUseCase(scope: Scope, parameters: ParametersHolder) = CredentialEnacomRafUseCase(scope.get<CredentialsRepository>(), scope.get<EnacomRafCredentialFactory>())

/**
 * Each credential factory is new per request and needs the scope's ResourcesProvider. Most take
 * nothing else; the exceptions are noted where they occur.
 */
fun provideARTCredentialFactory(scope: Scope, parameters: ParametersHolder) = ARTCredentialFactory(scope.get<ResourcesProvider>())

fun provideAeronauticalCredentialFactory(scope: Scope, parameters: ParametersHolder) = AeronauticalCredentialFactory(scope.get<ResourcesProvider>())

fun provideAnmacCredentialFactory(scope: Scope, parameters: ParametersHolder) = AnmacCredentialFactory(scope.get<ResourcesProvider>())

fun provideAnmacCredentialsFactory(scope: Scope, parameters: ParametersHolder) = AnmacCredentialsFactory(scope.get<ResourcesProvider>())

fun provideCMACredentialFactory(scope: Scope, parameters: ParametersHolder) = CMACredentialFactory(scope.get<ResourcesProvider>())

fun provideCannabisCredentialFactory(scope: Scope, parameters: ParametersHolder) = CannabisCredentialFactory(scope.get<ResourcesProvider>())

fun provideChargesDetailFactory(scope: Scope, parameters: ParametersHolder) = ChargesDetailFactory(scope.get<ResourcesProvider>())

fun provideChargesDetailsNoPaymentsFactory(scope: Scope, parameters: ParametersHolder) = ChargesDetailsNoPaymentsFactory(scope.get<ResourcesProvider>())

fun provideChargesFactory(scope: Scope, parameters: ParametersHolder) = ChargesFactory(scope.get<ResourcesProvider>())

fun provideCovid19CredentialFactory(scope: Scope, parameters: ParametersHolder) = Covid19CredentialFactory(scope.get<ResourcesProvider>())

fun provideCriminalRecordsCredentialFactory(scope: Scope, parameters: ParametersHolder) = CriminalRecordsCredentialFactory(scope.get<ResourcesProvider>())

fun provideCudCredentialFactory(scope: Scope, parameters: ParametersHolder) = CudCredentialFactory(scope.get<ResourcesProvider>())

fun provideCuilCredentialFactory(scope: Scope, parameters: ParametersHolder) = CuilCredentialFactory(scope.get<ResourcesProvider>())

fun provideDniCredentialFactory(scope: Scope, parameters: ParametersHolder) = DniCredentialFactory(scope.get<ResourcesProvider>())

fun provideDriverLicenseCredentialFactory(scope: Scope, parameters: ParametersHolder) = DriverLicenseCredentialFactory(scope.get<ResourcesProvider>())

fun provideEducationalDegreesCredentialFactory(scope: Scope, parameters: ParametersHolder) = EducationalDegreesCredentialFactory(scope.get<ResourcesProvider>())

fun provideEducationalDegreesCredentialsFactory(scope: Scope, parameters: ParametersHolder) = EducationalDegreesCredentialsFactory(scope.get<ResourcesProvider>())

fun provideEnacomCredentialFactory(scope: Scope, parameters: ParametersHolder) = EnacomCredentialFactory(scope.get<ResourcesProvider>())

fun provideEnacomRafCredentialFactory(scope: Scope, parameters: ParametersHolder) = EnacomRafCredentialFactory(scope.get<ResourcesProvider>())

/**
 * Also takes SessionManager, as do MedullaDonationCredentialFactory and SecurityAndPrivacyFactory.
 */
fun provideFreePassCredentialFactory(scope: Scope, parameters: ParametersHolder) = FreePassCredentialFactory(scope.get<ResourcesProvider>(), scope.get<SessionManager>())

fun provideJobsCredentialFactory(scope: Scope, parameters: ParametersHolder) = JobsCredentialFactory(scope.get<ResourcesProvider>())

fun provideMedicalCoverageFactory(scope: Scope, parameters: ParametersHolder) = MedicalCoverageFactory(scope.get<ResourcesProvider>())

/**
 * Takes CrashAnalyticsManager as well as ResourcesProvider. The manager is the shared single.
 */
fun provideMedicalLicenseCredentialFactory(scope: Scope, parameters: ParametersHolder) = MedicalLicenseCredentialFactory(scope.get<ResourcesProvider>(), scope.get<CrashAnalyticsManager>())

/**
 * From here on, providers use the explicit get(Type::class, null, null) form. It resolves exactly
 * what get<ResourcesProvider>() does above.
 */
fun provideMedicalPrescriptionCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedicalPrescriptionCredentialFactory = MedicalPrescriptionCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideMedicalPrescriptionDetailCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedicalPrescriptionDetailCredentialFactory = MedicalPrescriptionDetailCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideMedicalPrescriptionsCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedicalPrescriptionsCredentialFactory = MedicalPrescriptionsCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Takes SessionManager as its second argument, like FreePassCredentialFactory.
 */
fun provideMedullaDonationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedullaDonationCredentialFactory = MedullaDonationCredentialFactory(scope.get(ResourcesProvider::class, null, null), scope.get(SessionManager::class, null, null))

fun provideMyVehiclesAnnouncementFactory(scope: Scope, parametersHolder: ParametersHolder): MyVehiclesAnnouncementFactory = MyVehiclesAnnouncementFactory(scope.get(ResourcesProvider::class, null, null))

fun provideNauticalCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): NauticalCredentialFactory = NauticalCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideOrganDonationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): OrganDonationCredentialFactory = OrganDonationCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun providePrefectureCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): PrefectureCredentialFactory = PrefectureCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideProcedureCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureCredentialFactory = ProcedureCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideProcedureFreePassCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureFreePassCredentialFactory = ProcedureFreePassCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideProcedureSubsidyApplicationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureSubsidyApplicationCredentialFactory = ProcedureSubsidyApplicationCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideProcedureSymbolCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureSymbolCredentialFactory = ProcedureSymbolCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Built with no arguments; this provider and the PBA one below read neither the scope nor the
 * parameters.
 */
fun providePublicLawyersCABACredentialFactory(scope: Scope, parametersHolder: ParametersHolder): PublicLawyersCABACredentialFactory = PublicLawyersCABACredentialFactory()

fun providePublicLawyersPBACredentialFactory(scope: Scope, parametersHolder: ParametersHolder): PublicLawyersPBACredentialFactory = PublicLawyersPBACredentialFactory()

fun provideSonCovid19CredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SonCovid19CredentialFactory = SonCovid19CredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideSonCudCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SonCudCredentialFactory = SonCudCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideSonFreePassCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SonFreePassCredentialFactory = SonFreePassCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideSymbolCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SymbolCredentialFactory = SymbolCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideTransplantedCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): TransplantedCredentialFactory = TransplantedCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideVaccineCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): VaccineCredentialFactory = VaccineCredentialFactory(scope.get(ResourcesProvider::class, null, null))

fun provideVaccineSonInformationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): VaccineSonInformationCredentialFactory = VaccineSonInformationCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Its second argument is the shared CrashAnalyticsManager, as with
 * MedicalLicenseCredentialFactory.
 */
fun provideVaccinesCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): VaccinesCredentialFactory = VaccinesCredentialFactory(scope.get(ResourcesProvider::class, null, null), scope.get(CrashAnalyticsManager::class, null, null))

/**
 * Names each of its eight use cases by class, and each is a new factory instance. With explicit
 * types, reordering the constructor fails to compile instead of silently swapping arguments,
 * unless two neighbouring parameters share a type.
 */
fun provideAllHealthCredentialsUseCase(scope: Scope, parametersHolder: ParametersHolder): AllHealthCredentialsUseCase = AllHealthCredentialsUseCase(scope.get(OrganDonationUseCase::class, null, null), scope.get(MedullaDonationUseCase::class, null, null), scope.get(MedicalCoverageUseCase::class, null, null), scope.get(TransplantedUseCase::class, null, null), scope.get(Covid19UseCase::class, null, null), scope.get(VaccineInformation::class, null, null), scope.get(CannabisUseCase::class, null, null), scope.get(MedicalPrescriptionUseCase::class, null, null))

/**
 * Three use cases by class. Each is a factory, so these objects are separate from any other CUIL,
 * jobs or ART use case in the app.
 */
fun provideJobsAllCredentialsUseCase(scope: Scope, parametersHolder: ParametersHolder): JobsAllCredentialsUseCase = JobsAllCredentialsUseCase(scope.get(CUILCredentialUseCase::class, null, null), scope.get(JobsCredentialUseCase::class, null, null), scope.get(ARTCredentialUseCase::class, null, null))

/**
 * SecurityAndPrivacyFactory is itself a factory, needing ResourcesProvider, SessionManager and
 * Context. Each use case therefore gets a new one.
 */
fun provideSecurityAndPrivacyUseCase(scope: Scope, parametersHolder: ParametersHolder): SecurityAndPrivacyUseCase = SecurityAndPrivacyUseCase(scope.get(SecurityAndPrivacyFactory::class, null, null))

/**
 * Asks for Context by class through the explicit form. The container treats Context and
 * Application as distinct keys, so this lookup does not fall back to the Application definition.
 */
fun provideSecurityAndPrivacyFactory(scope: Scope, parametersHolder: ParametersHolder): SecurityAndPrivacyFactory = SecurityAndPrivacyFactory(scope.get(ResourcesProvider::class, null, null), scope.get(SessionManager::class, null, null), scope.get(Context::class, null, null))

fun provideSubsidyDetailFactory(scope: Scope, parametersHolder: ParametersHolder): SubsidyDetailFactory = SubsidyDetailFactory(scope.get(ResourcesProvider::class, null, null))

fun provideAllProcedureSectionUseCase(scope: Scope, params: ParametersHolder): AllProcedureSectionUseCase {
    // The first argument names the credentials-domain ProcedureUseCase in full. The imported short
    // name would resolve the home-domain ProcedureUseCase instead, which is a different class.
    return AllProcedureSectionUseCase(scope.get<com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase>(), scope.get<ProcedureSymbolUseCase>(), scope.get<ProcedureFreePassUseCase>(), scope.get<ProcedureSubsidyApplicationUseCase>())
}

fun provideAllSonsCredentialsUseCase(scope: Scope, params: ParametersHolder): AllSonsCredentialsUseCase {
    // Four son use cases by concrete type, each built new. VaccineSonInformation here is the
    // information class, not VaccineSonUseCase.
    return AllSonsCredentialsUseCase(scope.get<Covid19SonUseCase>(), scope.get<CUDSonUseCase>(), scope.get<VaccineSonInformation>(), scope.get<SonFreePassUseCase>())
}

fun provideSonDetailFactory(scope: Scope, params: ParametersHolder): SonDetailFactory {
    return SonDetailFactory()
}

fun provideAllVehicleCredentialsUseCase(scope: Scope, params: ParametersHolder): AllVehicleCredentialsUseCase {
    // ResourcesProvider comes first, then four vehicle use cases. MyVehiclesUseCase is a
    // vehicles-domain class, distinct from MyVehiclesAnnouncementUseCase.
    return AllVehicleCredentialsUseCase(scope.get<ResourcesProvider>(), scope.get<DriverLicenseUseCase>(), scope.get<MyVehiclesUseCase>(), scope.get<SymbolCredentialUseCase>(), scope.get<MyVehiclesAnnouncementUseCase>())
}

fun provideAboutUsViewModel(scope: Scope, params: ParametersHolder): AboutUsViewModel {
    // No constructor arguments. The parameters from the call site are never read, here or in the
    // other argument-free view model providers.
    return AboutUsViewModel()
}

fun provideAuthenticatorViewModel(scope: Scope, params: ParametersHolder): AuthenticatorViewModel {
    // Its one use case is resolved by concrete type. resolveAuthenticatorViewModel calls this same
    // function outside the viewModel definition.
    return AuthenticatorViewModel(scope.get<AuthenticationUserInfoUseCase>())
}

fun provideBiometricViewModel(scope: Scope, params: ParametersHolder): BiometricViewModel {
    return BiometricViewModel(scope.get<AuthenticationEnableBiometricUseCase>())
}

fun provideOnBoardingViewModel(scope: Scope, params: ParametersHolder): OnBoardingViewModel {
    return OnBoardingViewModel()
}

fun provideWelcomeViewModel(scope: Scope, params: ParametersHolder): WelcomeViewModel {
    return WelcomeViewModel()
}

// The string comes from the definition parameters, the use case from the scope
fun provideChargesDetailsNoPaymentsViewModel(scope: Scope, params: ParametersHolder): ChargesDetailsNoPaymentsViewModel {
    // getOrNull asks the call-site parameters for a String, and only a null result triggers the
    // throw. For example, parametersOf(id) yields that id, while parametersOf() throws
    // DefinitionParameterException.
    val value = params.getOrNull<String>(String::class)
        ?: throw DefinitionParameterException("No value found for type '${String::class.getFullName()}'")
    // The use case is resolved only after the parameter check passes, so a missing String stops
    // construction before anything is built from the scope.
    return ChargesDetailsNoPaymentsViewModel(value, scope.get<ChargesPaymentNoPaymentsUseCase>())
}

fun provideChargesDetailsViewModel(scope: Scope, params: ParametersHolder): ChargesDetailsViewModel {
    return ChargesDetailsViewModel()
}

// The credential and the flag come from the definition parameters, the use case from the scope
fun provideChargesPaymentDetailsViewModel(scope: Scope, params: ParametersHolder): ChargesPaymentDetailsViewModel {
    // The ChargeCredential is checked first. If it is missing, the Boolean is never looked at, and
    // the error message names ChargeCredential.
    val credential = params.getOrNull<ChargeCredential>(ChargeCredential::class)
        ?: throw DefinitionParameterException("No value found for type '${ChargeCredential::class.getFullName()}'")
    // A false value is fine; only a missing Boolean, where getOrNull returns null, throws. For
    // example, parametersOf(credential, false) passes both checks.
    val booleanValue = params.getOrNull<Boolean>(Boolean::class)
        ?: throw DefinitionParameterException("No value found for type '${Boolean::class.getFullName()}'")
    return ChargesPaymentDetailsViewModel(credential, booleanValue, scope.get<ChargesPaymentUseCase>())
}

fun provideChargesViewModel(scope: Scope, params: ParametersHolder): ChargesViewModel {
    // Resolves the charges-domain ChargesUseCase by its full name, a different class from the home
    // ChargesUseCase registered in the module list.
    return ChargesViewModel(scope.get<com.soltario.mobile.arch.features.charges.domain.usecase.ChargesUseCase>())
}

fun provideCredentialImageViewModel(scope: Scope, params: ParametersHolder): CredentialImageViewModel {
    // CredentialImageUseCase is a factory, so each view model owner gets its own use case, with
    // its own mappers.
    return CredentialImageViewModel(scope.get<CredentialImageUseCase>())
}

fun provideDeepLinkViewModel(scope: Scope, params: ParametersHolder): DeepLinkViewModel {
    return DeepLinkViewModel()
}

fun provideDniViewModel(scope: Scope, params: ParametersHolder): DniViewModel {
    // DniViewModel and DniRequestViewModel both take DniActivationUseCase, each through a separate
    // lookup for its own view model.
    return DniViewModel(scope.get<DniActivationUseCase>())
}

fun provideDniRequestViewModel(scope: Scope, params: ParametersHolder): DniRequestViewModel {
    return DniRequestViewModel(scope.get<DniActivationUseCase>())
}

fun provideDniDeleteViewModel(scope: Scope, params: ParametersHolder): DniDeleteViewModel {
    return DniDeleteViewModel(scope.get<DeleteDniUseCase>())
}

fun provideDniDetailsViewModel(scope: Scope, params: ParametersHolder): DniDetailsViewModel {
    return DniDetailsViewModel(scope.get<DniDetailUseCase>())
}

fun provideDniRevokeViewModel(scope: Scope, params: ParametersHolder): DniRevokeViewModel {
    // Same use case class as DniDeleteViewModel, resolved separately, so the two view models never
    // share an instance.
    return DniRevokeViewModel(scope.get<DeleteDniUseCase>())
}

fun provideMyDocumentsViewModel(scope: Scope, params: ParametersHolder): MyDocumentsViewModel {
    // The all-credentials use case alone resolves seventeen dependencies, plus three download use
    // cases. DownloadCudUseCase and DownloadSymbolUseCase come from internal providers, which the
    // container still reaches through their definitions.
    return MyDocumentsViewModel(scope.get<AllCredentialsUseCase>(), scope.get<DownloadCriminalRecordsUseCase>(), scope.get<DownloadCudUseCase>(), scope.get<DownloadSymbolUseCase>())
}

fun provideAeronauticalCredentialsViewModel(scope: Scope, params: ParametersHolder): AeronauticalCredentialsViewModel {
    // Takes AeronauticalSectionUseCase, the section variant, not AeronauticalCredentialUseCase,
    // though both are registered.
    return AeronauticalCredentialsViewModel(scope.get<AeronauticalSectionUseCase>())
}

fun provideAnmacCredentialsViewModel(scope: Scope, parameters: ParametersHolder): AnmacCredentialsViewModel {
    // One inferred argument, typed by the AnmacCredentialsViewModel constructor.
    return AnmacCredentialsViewModel(
        scope.get(),
    )
}

fun provideEducationalDegreesViewModel(scope: Scope, parameters: ParametersHolder):
        EducationalDegreesViewModel {
    // Two inferred arguments in constructor order. Trailing commas in these argument lists have no
    // effect.
    return EducationalDegreesViewModel(
        scope.get(),
        scope.get(),
    )
}

fun provideMedicalLicensesCredentialsViewModel(scope: Scope, parameters: ParametersHolder): MedicalLicensesCredentialsViewModel {
    return MedicalLicensesCredentialsViewModel(
        scope.get(),
    )
}

// The padron credential comes from the definition parameters; a missing one throws DefinitionParameterException.
fun provideWhereIVoteViewModel(scope: Scope, parameters: ParametersHolder): WhereIVoteViewModel {
    // parameters.get() takes its type from the first constructor parameter. Arguments evaluate
    // left to right, so a missing value fails before either scope lookup runs.
    return WhereIVoteViewModel(
        parameters.get(),
        scope.get(),
        scope.get(),
    )
}

fun provideCannabisViewModel(scope: Scope, parameters: ParametersHolder): CannabisViewModel {
    return CannabisViewModel(
        scope.get(),
        scope.get(),
    )
}

fun provideMyHealthViewModel(scope: Scope, parameters: ParametersHolder): MyHealthViewModel {
    // Two arguments, typed by the MyHealthViewModel constructor and resolved in order.
    return MyHealthViewModel(
        scope.get(),
        scope.get(),
    )
}

fun provideMedicalPrescriptionsCredentialsViewModel(scope: Scope, parameters: ParametersHolder):
        MedicalPrescriptionsCredentialsViewModel {
    return MedicalPrescriptionsCredentialsViewModel(
        scope.get(),
    )
}

fun provideMedicalPrescriptionDetailViewModel(scope: Scope, parameters: ParametersHolder): MedicalPrescriptionDetailViewModel {
    return MedicalPrescriptionDetailViewModel(
        scope.get(),
    )
}

fun provideMyVaccinesViewModel(scope: Scope, parameters: ParametersHolder): MyVaccinesViewModel {
    return MyVaccinesViewModel(
        scope.get(),
    )
}

fun provideHomeViewModel(scope: Scope, parameters: ParametersHolder): HomeViewModel {
    // Four arguments, each inferred and resolved in order. Any factory-defined one is new for
    // every owner that creates a HomeViewModel.
    return HomeViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

// The job comes from the definition parameters; a missing one throws DefinitionParameterException.
fun provideJobDetailViewModel(scope: Scope, parameters: ParametersHolder): JobDetailViewModel {
    return JobDetailViewModel(
        parameters.get(),
        scope.get(),
    )
}

fun provideJobsViewModel(scope: Scope, parameters: ParametersHolder): JobsViewModel {
    // Two arguments inferred from the JobsViewModel constructor. Unlike JobDetailViewModel,
    // nothing is read from the call-site parameters.
    return JobsViewModel(
        scope.get(),
        scope.get(),
    )
}

// Koin definitions that build view models and use cases from the scope.
fun provideLandingViewModel(scope: Scope, parameters: ParametersHolder): LandingViewModel {
    return LandingViewModel(
        scope.get(),
    )
}

fun provideNewsViewModel(scope: Scope, parameters: ParametersHolder): NewsViewModel {
    return NewsViewModel(
        scope.get(),
    )
}

fun providePhonesViewModel(scope: Scope, parameters: ParametersHolder): PhonesViewModel {
    return PhonesViewModel(
        scope.get(),
    )
}

internal fun provideSecurityAndPrivacyViewModel(scope: Scope, parameters: ParametersHolder):
        SecurityAndPrivacyViewModel {
    // The provider is internal, yet the viewModel definition in the module list still reaches it.
    // The visibility limits direct calls only.
    return SecurityAndPrivacyViewModel(
        scope.get(),
    )
}

fun provideProcedureViewModel(scope: Scope, parameters: ParametersHolder): ProcedureViewModel {
    return ProcedureViewModel(
        scope.get(),
    )
}

fun provideSubsidyDetailViewModel(scope: Scope, parameters: ParametersHolder): SubsidyDetailViewModel {
    return SubsidyDetailViewModel(
        scope.get(),
    )
}

fun provideProfileViewModel(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
    return ProfileViewModel(
        scope.get(),
        scope.get(),
    )
}

fun provideServicesViewModel(scope: Scope, parameters: ParametersHolder): ServicesViewModel {
    return ServicesViewModel(
        scope.get(),
    )
}

fun provideCheckServicesViewModel(scope: Scope, parameters: ParametersHolder): CheckServicesViewModel {
    return CheckServicesViewModel(
        scope.get(),
    )
}

/**
 * Resolves the sons-domain SonsUseCase by full name, not the home SonsUseCase from the module
 * list. SonDetailsViewModel and SonsViewModel ask for the same sons-domain class.
 */
fun provideSonAddViewModel(scope: Scope, params: ParametersHolder): SonAddViewModel =
    SonAddViewModel(scope.get<com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase>())

/**
 * Three dependencies: the aggregated son credentials use case, the Covid certificate download and
 * the son CUD download. The last comes from an internal provider.
 */
fun provideSonCredentialsViewModel(scope: Scope, params: ParametersHolder): SonCredentialsViewModel =
    SonCredentialsViewModel(
        scope.get<AllSonsCredentialsUseCase>(),
        scope.get<DownloadCovidCertificateUseCase>(),
        scope.get<DownloadSonCudUseCase>()
    )

/**
 * SonDetailFactory comes first, then the sons-domain use case. The factory is built new for each
 * view model.
 */
fun provideSonDetailsViewModel(scope: Scope, params: ParametersHolder): SonDetailsViewModel =
    SonDetailsViewModel(
        scope.get<SonDetailFactory>(),
        scope.get<com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase>()
    )

fun provideSonsViewModel(scope: Scope, params: ParametersHolder): SonsViewModel =
    SonsViewModel(scope.get<com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase>())

/**
 * Takes VaccineSonUseCase, the use case, not the VaccineSonInformation class that
 * AllSonsCredentialsUseCase receives.
 */
fun provideSonVaccinesViewModel(scope: Scope, params: ParametersHolder): SonVaccinesViewModel =
    SonVaccinesViewModel(scope.get<VaccineSonUseCase>())

fun provideSplashViewModel(scope: Scope, params: ParametersHolder): SplashViewModel =
    SplashViewModel(scope.get<SplashUseCase>())

/**
 * The full name picks the turns-domain TurnsUseCase, not the home TurnsUseCase from the module
 * list.
 */
fun provideTurnsViewModel(scope: Scope, params: ParametersHolder): TurnsViewModel =
    TurnsViewModel(scope.get<com.soltario.mobile.arch.features.turns.domain.usecase.TurnsUseCase>())

fun provideTurnDetailsViewModel(scope: Scope, params: ParametersHolder): TurnDetailsViewModel =
    TurnDetailsViewModel(
        scope.get<CancelTurnsUseCase>(),
        scope.get<TurnDetailsUseCase>()
    )

/**
 * VehicleUseCase and DownloadSymbolUseCase are resolved by concrete type.
 * MyVehiclesDetailViewModel also asks for VehicleUseCase, through its own separate lookup.
 */
fun provideMyVehiclesViewModel(scope: Scope, params: ParametersHolder): MyVehiclesViewModel =
    MyVehiclesViewModel(
        scope.get<AllVehicleCredentialsUseCase>(),
        scope.get<VehicleUseCase>(),
        scope.get<DownloadSymbolUseCase>()
    )

fun provideVehicleCredentialViewModel(scope: Scope, params: ParametersHolder): VehicleCredentialViewModel =
    VehicleCredentialViewModel(scope.get<VehicleActivateUseCase>())

// The string and boolean values come from the parameters passed when the view model is requested.
fun provideMyVehiclesDetailViewModel(scope: Scope, params: ParametersHolder): MyVehiclesDetailViewModel {
    // String and Boolean are read before any scope lookup. A missing one throws
    // DefinitionParameterException, and none of the four use cases gets built.
    val stringValue = params.getOrNull<String>(String::class)
        ?: throw DefinitionParameterException("No value found for type '" + String::class.getFullName() + "'")
    // A false flag passes; only a null from getOrNull throws. For example, parametersOf(id, true)
    // fills both values.
    val booleanValue = params.getOrNull<Boolean>(Boolean::class)
        ?: throw DefinitionParameterException("No value found for type '" + Boolean::class.getFullName() + "'")
    // The four lookups run in this order. If FilingUseCase cannot be resolved, the remaining three
    // are never attempted.
    val filingUseCase = scope.get<FilingUseCase>()
    val insuranceUseCase = scope.get<InsuranceUseCase>()
    val vehicleUseCase = scope.get<VehicleUseCase>()
    val downloadInsuranceUseCase = scope.get<DownloadInsuranceUseCase>()
    return MyVehiclesDetailViewModel(stringValue, booleanValue, filingUseCase, insuranceUseCase, vehicleUseCase, downloadInsuranceUseCase)
}

fun provideVehicleEnableDriverViewModel(scope: Scope, params: ParametersHolder): VehicleEnableDriverViewModel =
    VehicleEnableDriverViewModel(scope.get<VehicleEnableDriverUseCase>())

/**
 * VuBiometricValidationUseCase is a factory, but the repository it holds is the shared single, so
 * every such view model validates through one repository.
 */
fun provideVuBiometricValidationViewModel(scope: Scope, params: ParametersHolder): VuBiometricValidationViewModel =
    VuBiometricValidationViewModel(scope.get<VuBiometricValidationUseCase>())
