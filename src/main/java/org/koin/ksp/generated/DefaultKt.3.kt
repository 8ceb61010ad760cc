@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.ksp.generated

import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.DownloadFileUseCase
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
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.remote.CredentialsRemoteDataSource
import com.soltario.mobile.arch.features.download.CredentialDownloadRepository
import com.soltario.mobile.arch.features.download.remote.CredentialDownloadDataSource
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
import com.soltario.mobile.arch.features.phone.PhonesRepository
import com.soltario.mobile.arch.features.phone.domain.usecase.PhonesUseCase
import com.soltario.mobile.arch.features.phone.repository.PhonesLocalDataSource
import com.soltario.mobile.arch.features.profile.domain.usecase.CompleteProfileUseCase
import com.soltario.mobile.arch.features.profile.domain.usecase.ProfileUseCase
import com.soltario.mobile.arch.features.profile.repository.ProfileLocalDataSource
import com.soltario.mobile.arch.features.profile.repository.ProfileRemoteDataSource
import com.soltario.mobile.arch.features.profile.repository.ProfileRepository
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

import app.auth.DefinitionDispatcher
import app.di.internal.IndexBinding
import di.IndexBindingB
import app.di.internal.IndexBindingD
import di.IndexBindingE
import di.IndexBindingF
import di.IndexBindingG
import di.IndexDispatcher
import app.di.internal.InteropUtils

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

// Registers the app's Koin definitions into the module, creating each instance factory and binding
// it to the types that the app resolves.
private fun Module.defaultModule() {
  // Singletons are registered first, each followed by an eager-creation check. The factory
  // definitions further down never call prepareForCreationAtStart.
  val definitionDispatcher0 = DefinitionDispatcher(28)
  // Every definition in this function uses the root scope qualifier, no name qualifier and an
  // empty secondary-type list. Extra types are attached afterwards through the binding calls, not
  // through this list.
  val def0 = BeanDefinition(ScopeRegistry.rootScopeQualifier,FileWriter::class, null, definitionDispatcher0, Kind.Singleton, listOf())
  // indexSingle wraps the definition as a singleton in this module, so every lookup of FileWriter
  // in the root scope gets the same instance.
  val instanceFactory0 = InteropUtils.indexSingle(def0, this)
  // _createdAtStart is a module-wide flag, so it applies to every singleton in this block alike.
  // When it is set, the instance is built as soon as Koin starts rather than on first lookup.
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory0)
  }
  // The KoinDefinition is built here only to register the singleton. Its result is not kept,
  // because FileWriter gets no extra bound type.
  KoinDefinition(this, instanceFactory0)
  val indexDispatcher1 = IndexDispatcher(19)
  // This definition is followed by a binding call. Its KoinDefinition is passed to that call
  // instead of being discarded.
  val def1 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CrashAnalyticsManagerImpl::class, null, indexDispatcher1, Kind.Singleton, listOf())
  val instanceFactory1 = InteropUtils.indexSingle(def1, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory1)
  }
  // From here on most definitions are chained. The value returned by binding the previous
  // definition to an extra type becomes the third argument of the next BeanDefinition. Reordering,
  // inserting or removing an entry therefore changes which binding result each later definition
  // receives.
  val indexBindingB2 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(CrashAnalyticsManager::class.java, KoinDefinition(this,
      instanceFactory1), 12)
  // This singleton takes its third argument from the binding call just above, not from a freshly
  // constructed dispatcher object.
  val def2 = BeanDefinition(ScopeRegistry.rootScopeQualifier,FirebaseCrashAnalyticsImpl::class, null, indexBindingB2, Kind.Singleton, listOf())
  val instanceFactory2 = InteropUtils.indexSingle(def2, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory2)
  }
  // This binds FirebaseCrashAnalyticsImpl to CrashAnalyticsExceptionTracker, so lookups of that
  // interface return the singleton registered just above.
  val indexBindingB3 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(CrashAnalyticsExceptionTracker::class.java, KoinDefinition(this,
      instanceFactory2), 23)
  // CredentialsRepository starts the chain again. After it, the next few repositories are
  // registered without an extra bound type.
  val def3 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialsRepository::class, null, indexBindingB3, Kind.Singleton, listOf())
  val instanceFactory3 = InteropUtils.indexSingle(def3, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory3)
  }
  // A bare KoinDefinition call marks a break in the chain. The next definition gets a newly
  // constructed object as its third argument instead of a binding result.
  KoinDefinition(this, instanceFactory3)
  // Chain breaks use a separate freshly built object, here IndexBinding. The integer passed to it
  // differs from entry to entry, so each definition gets its own value.
  val indexBinding4 = IndexBinding(4)
  val def4 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialDownloadRepository::class, null, indexBinding4, Kind.Singleton, listOf())
  val instanceFactory4 = InteropUtils.indexSingle(def4, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory4)
  }
  KoinDefinition(this, instanceFactory4)
  val indexBinding5 = IndexBinding(15)
  val def5 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ForceUpdateRepository::class, null, indexBinding5, Kind.Singleton, listOf())
  val instanceFactory5 = InteropUtils.indexSingle(def5, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory5)
  }
  KoinDefinition(this, instanceFactory5)
  val indexBinding6 = IndexBinding(26)
  val def6 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SectionsRepository::class, null, indexBinding6, Kind.Singleton, listOf())
  val instanceFactory6 = InteropUtils.indexSingle(def6, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory6)
  }
  KoinDefinition(this, instanceFactory6)
  // The wrapper class changes here from IndexBinding to IndexBindingD. The integer restarts in a
  // different range, so a definition is identified by both the class and the integer.
  val indexBindingD7 = IndexBindingD(7)
  val def7 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VuBiometricValidationRepository::class, null, indexBindingD7, Kind.Singleton, listOf())
  val instanceFactory7 = InteropUtils.indexSingle(def7, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory7)
  }
  KoinDefinition(this, instanceFactory7)
  val indexBindingD8 = IndexBindingD(18)
  // NotificationPushManagerImpl is a singleton that is also bound to its interface below. This
  // lets callers ask for NotificationPushManager and receive this one instance.
  val def8 = BeanDefinition(ScopeRegistry.rootScopeQualifier,NotificationPushManagerImpl::class, null, indexBindingD8, Kind.Singleton, listOf())
  val instanceFactory8 = InteropUtils.indexSingle(def8, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory8)
  }
  // This binding goes through InteropUtils.bindIndexBindingD instead of the a_2 calls used
  // elsewhere. Its result still feeds the next definition as its third argument.
  val indexBindingD9 = InteropUtils.bindIndexBindingD(NotificationPushManager::class.java,
      KoinDefinition(this, instanceFactory8), 29)
  // TokenProviders is the last singleton. Everything registered after it is a factory.
  val def9 = BeanDefinition(ScopeRegistry.rootScopeQualifier,TokenProviders::class, null, indexBindingD9, Kind.Singleton, listOf())
  val instanceFactory9 = InteropUtils.indexSingle(def9, this)
  if (_createdAtStart) {
    prepareForCreationAtStart(instanceFactory9)
  }
  // The singleton section ends here. Nothing registered after this point is eagerly created,
  // whatever the value of _createdAtStart.
  KoinDefinition(this, instanceFactory9)
  val indexBindingE10 = IndexBindingE(9)
  // Kind.Factory together with indexFactory means that every lookup builds a new instance.
  // Factory-scoped types must therefore not be relied on to keep shared state between callers.
  val def10 = BeanDefinition(ScopeRegistry.rootScopeQualifier,NotificationPushActionFactoryImpl::class, null, indexBindingE10, Kind.Factory, listOf())
  val instanceFactory10 = InteropUtils.indexFactory(def10, this)
  // Binding NotificationPushActionFactoryImpl to NotificationPushActionFactory lets callers depend
  // only on the interface, while a fresh implementation is still built on each lookup.
  val indexBindingE11 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(NotificationPushActionFactory::class.java,
      KoinDefinition(this, instanceFactory10), 20)
  // The data sources below are each bound to BaseDataSource. Several definitions share that one
  // secondary type.
  val def11 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialLocalDataSource::class, null, indexBindingE11, Kind.Factory, listOf())
  val instanceFactory11 = InteropUtils.indexFactory(def11, this)
  // Once three or more definitions are bound to BaseDataSource with no qualifier, a plain lookup
  // of BaseDataSource cannot single one out. Callers need the concrete type, or a lookup that
  // returns all instances of a type.
  val indexBindingF12 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory11), 1)
  val def12 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialsRemoteDataSource::class, null, indexBindingF12, Kind.Factory, listOf())
  val instanceFactory12 = InteropUtils.indexFactory(def12, this)
  val indexBindingF13 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory12), 12)
  val def13 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialDownloadDataSource::class, null, indexBindingF13, Kind.Factory, listOf())
  val instanceFactory13 = InteropUtils.indexFactory(def13, this)
  val indexBindingF14 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory13), 23)
  val def14 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ForceUpdateRemoteDataSource::class, null, indexBindingF14, Kind.Factory, listOf())
  val instanceFactory14 = InteropUtils.indexFactory(def14, this)
  // The chaining helper switches from a_2.l to a_2.m here, with an integer outside the previous
  // run. The helper and the integer are always changed together.
  val indexBindingG15 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory14), 4)
  // From here on the use cases are bound to UseCase, which like BaseDataSource collects many
  // implementations under one type.
  val def15 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ForceUpdateUseCase::class, null, indexBindingG15, Kind.Factory, listOf())
  val instanceFactory15 = InteropUtils.indexFactory(def15, this)
  val indexBindingG16 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(UseCase::class.java,
      KoinDefinition(this, instanceFactory15), 15)
  val def16 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AdvertisementsUseCase::class, null, indexBindingG16, Kind.Factory, listOf())
  val instanceFactory16 = InteropUtils.indexFactory(def16, this)
  val indexBindingG17 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(UseCase::class.java,
      KoinDefinition(this, instanceFactory16), 26)
  val def17 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllBannersUseCase::class, null, indexBindingG17, Kind.Factory, listOf())
  val instanceFactory17 = InteropUtils.indexFactory(def17, this)
  // The chain breaks again. The bare KoinDefinition call registers AllBannersUseCase without any
  // secondary type.
  KoinDefinition(this, instanceFactory17)
  // The next definitions start from IndexDispatcher objects instead of a binding result, because
  // the entry just before them was not bound.
  val indexDispatcher18 = IndexDispatcher(7)
  val def18 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllInformationMultipleUseCase::class, null, indexDispatcher18, Kind.Factory, listOf())
  val instanceFactory18 = InteropUtils.indexFactory(def18, this)
  KoinDefinition(this, instanceFactory18)
  val indexDispatcher19 = IndexDispatcher(18)
  val def19 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllSectionsUseCase::class, null, indexDispatcher19, Kind.Factory, listOf())
  val instanceFactory19 = InteropUtils.indexFactory(def19, this)
  KoinDefinition(this, instanceFactory19)
  // A new chain starts with IndexBindingB(0). The a_2.j calls that follow continue the integers at
  // 3, 5, 6 and so on, rising through the run.
  val indexBindingB20 = IndexBindingB(0)
  val def20 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesUseCase::class, null, indexBindingB20, Kind.Factory, listOf())
  val instanceFactory20 = InteropUtils.indexFactory(def20, this)
  // ChargesUseCase is bound to UseCase, and the result of that call becomes the third argument of
  // CredentialsStatusUseCase.
  val indexBindingB21 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory20), 3)
  val def21 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialsStatusUseCase::class, null, indexBindingB21, Kind.Factory, listOf())
  val instanceFactory21 = InteropUtils.indexFactory(def21, this)
  // CredentialsStatusUseCase is registered with no secondary type, which breaks the chain before
  // DocumentsUseCase.
  KoinDefinition(this, instanceFactory21)
  val indexBindingB22 = IndexBindingB(4)
  val def22 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DocumentsUseCase::class, null, indexBindingB22, Kind.Factory, listOf())
  val instanceFactory22 = InteropUtils.indexFactory(def22, this)
  val indexBindingB23 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory22), 5)
  val def23 = BeanDefinition(ScopeRegistry.rootScopeQualifier,HealthUseCase::class, null, indexBindingB23, Kind.Factory, listOf())
  val instanceFactory23 = InteropUtils.indexFactory(def23, this)
  val indexBindingB24 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory23), 6)
  val def24 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobsUseCase::class, null, indexBindingB24, Kind.Factory, listOf())
  val instanceFactory24 = InteropUtils.indexFactory(def24, this)
  val indexBindingB25 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory24), 7)
  val def25 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureUseCase::class, null, indexBindingB25, Kind.Factory, listOf())
  val instanceFactory25 = InteropUtils.indexFactory(def25, this)
  val indexBindingB26 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory25), 8)
  val def26 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonsUseCase::class, null, indexBindingB26, Kind.Factory, listOf())
  val instanceFactory26 = InteropUtils.indexFactory(def26, this)
  val indexBindingB27 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory26), 9)
  val def27 = BeanDefinition(ScopeRegistry.rootScopeQualifier,TurnsUseCase::class, null, indexBindingB27, Kind.Factory, listOf())
  val instanceFactory27 = InteropUtils.indexFactory(def27, this)
  val indexBindingB28 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory27), 10)
  val def28 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VehiclesUseCase::class, null, indexBindingB28, Kind.Factory, listOf())
  val instanceFactory28 = InteropUtils.indexFactory(def28, this)
  val indexBindingB29 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory28), 11)
  val def29 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VotingInfoUseCase::class, null, indexBindingB29, Kind.Factory, listOf())
  val instanceFactory29 = InteropUtils.indexFactory(def29, this)
  val indexBindingB30 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory29), 13)
  // Local and remote section data sources are bound to BaseDataSource while still inside the
  // use-case chain. The secondary type can change from one link to the next.
  val def30 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SectionsLocalDataSource::class, null, indexBindingB30, Kind.Factory, listOf())
  val instanceFactory30 = InteropUtils.indexFactory(def30, this)
  val indexBindingB31 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory30), 14)
  val def31 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SectionsRemoteDataSource::class, null, indexBindingB31, Kind.Factory, listOf())
  val instanceFactory31 = InteropUtils.indexFactory(def31, this)
  val indexBindingB32 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory31), 15)
  val def32 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobDetailsUseCase::class, null, indexBindingB32, Kind.Factory, listOf())
  val instanceFactory32 = InteropUtils.indexFactory(def32, this)
  val indexBindingB33 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory32), 16)
  // JobsDetailFactory is bound to CredentialFactory, which is the type shared by all credential
  // factories further down.
  val def33 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobsDetailFactory::class, null, indexBindingB33, Kind.Factory, listOf())
  val instanceFactory33 = InteropUtils.indexFactory(def33, this)
  val indexBindingB34 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory33), 17)
  // PhonesRepository is registered without a secondary type, which ends this link of the chain.
  val def34 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PhonesRepository::class, null, indexBindingB34, Kind.Factory, listOf())
  val instanceFactory34 = InteropUtils.indexFactory(def34, this)
  KoinDefinition(this, instanceFactory34)
  val indexBindingB35 = IndexBindingB(18)
  val def35 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PhonesUseCase::class, null, indexBindingB35, Kind.Factory, listOf())
  val instanceFactory35 = InteropUtils.indexFactory(def35, this)
  val indexBindingB36 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory35), 19)
  val def36 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PhonesLocalDataSource::class, null, indexBindingB36, Kind.Factory, listOf())
  val instanceFactory36 = InteropUtils.indexFactory(def36, this)
  val indexBindingB37 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory36), 20)
  val def37 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CompleteProfileUseCase::class, null, indexBindingB37, Kind.Factory, listOf())
  val instanceFactory37 = InteropUtils.indexFactory(def37, this)
  val indexBindingB38 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory37), 21)
  val def38 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProfileUseCase::class, null, indexBindingB38, Kind.Factory, listOf())
  val instanceFactory38 = InteropUtils.indexFactory(def38, this)
  val indexBindingB39 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory38), 22)
  val def39 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProfileLocalDataSource::class, null, indexBindingB39, Kind.Factory, listOf())
  val instanceFactory39 = InteropUtils.indexFactory(def39, this)
  val indexBindingB40 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory39), 24)
  val def40 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProfileRemoteDataSource::class, null, indexBindingB40, Kind.Factory, listOf())
  val instanceFactory40 = InteropUtils.indexFactory(def40, this)
  val indexBindingB41 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory40), 25)
  // ProfileRepository is not bound to an extra type, so the chain restarts at IndexBindingB(26).
  val def41 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProfileRepository::class, null, indexBindingB41, Kind.Factory, listOf())
  val instanceFactory41 = InteropUtils.indexFactory(def41, this)
  KoinDefinition(this, instanceFactory41)
  val indexBindingB42 = IndexBindingB(26)
  val def42 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VuBiometricValidationUseCase::class, null, indexBindingB42, Kind.Factory, listOf())
  val instanceFactory42 = InteropUtils.indexFactory(def42, this)
  val indexBindingB43 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(UseCase::class.java,
      KoinDefinition(this, instanceFactory42), 27)
  val def43 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VuBiometricValidationLocalDataSource::class, null, indexBindingB43, Kind.Factory, listOf())
  val instanceFactory43 = InteropUtils.indexFactory(def43, this)
  val indexBindingB44 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory43), 28)
  val def44 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VuBiometricValidationRemoteDataSource::class, null, indexBindingB44, Kind.Factory, listOf())
  val instanceFactory44 = InteropUtils.indexFactory(def44, this)
  // This call belongs to the a_2.j family, but its result is named like the IndexBinding chain
  // that follows. The only effect is that it feeds NotaryCABACredentialFactory.
  val indexBinding45 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseDataSource::class.java,
      KoinDefinition(this, instanceFactory44), 29)
  // NotaryCABACredentialFactory starts a run that is bound through InteropUtils.bindIndexBinding,
  // starting again at 0.
  val def45 = BeanDefinition(ScopeRegistry.rootScopeQualifier,NotaryCABACredentialFactory::class, null, indexBinding45, Kind.Factory, listOf())
  val instanceFactory45 = InteropUtils.indexFactory(def45, this)
  // NotaryCABACredentialFactory is exposed as a CredentialFactory as well as by its own class.
  val indexBinding46 = InteropUtils.bindIndexBinding(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory45), 0)
  // Each DownloadXUseCase is bound to DownloadFileUseCase, so that type has many factory
  // implementations. Inject the concrete class whenever one specific download is needed.
  val def46 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadCriminalRecordsUseCase::class, null, indexBinding46, Kind.Factory, listOf())
  val instanceFactory46 = InteropUtils.indexFactory(def46, this)
  val indexBinding47 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory46), 1)
  val def47 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadCudUseCase::class, null, indexBinding47, Kind.Factory, listOf())
  val instanceFactory47 = InteropUtils.indexFactory(def47, this)
  val indexBinding48 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory47), 2)
  val def48 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadSonCudUseCase::class, null, indexBinding48, Kind.Factory, listOf())
  val instanceFactory48 = InteropUtils.indexFactory(def48, this)
  val indexBinding49 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory48), 3)
  val def49 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadCUILUseCase::class, null, indexBinding49, Kind.Factory, listOf())
  val instanceFactory49 = InteropUtils.indexFactory(def49, this)
  // The integer skips 4 here, going from 3 to 5. These integers are not contiguous and must not be
  // treated as positions in a list.
  val indexBinding50 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory49), 5)
  val def50 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadSymbolUseCase::class, null, indexBinding50, Kind.Factory, listOf())
  val instanceFactory50 = InteropUtils.indexFactory(def50, this)
  val indexBinding51 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory50), 6)
  val def51 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadCovidCertificateUseCase::class, null, indexBinding51, Kind.Factory, listOf())
  val instanceFactory51 = InteropUtils.indexFactory(def51, this)
  val indexBinding52 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory51), 7)
  val def52 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadCannabisUseCase::class, null, indexBinding52, Kind.Factory, listOf())
  val instanceFactory52 = InteropUtils.indexFactory(def52, this)
  val indexBinding53 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory52), 8)
  val def53 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadDoIVotingUseCase::class, null, indexBinding53, Kind.Factory, listOf())
  val instanceFactory53 = InteropUtils.indexFactory(def53, this)
  val indexBinding54 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory53), 9)
  val def54 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadInsuranceUseCase::class, null, indexBinding54, Kind.Factory, listOf())
  val instanceFactory54 = InteropUtils.indexFactory(def54, this)
  val indexBinding55 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory54), 10)
  val def55 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DownloadEducationalDegreeUseCase::class, null, indexBinding55, Kind.Factory, listOf())
  val instanceFactory55 = InteropUtils.indexFactory(def55, this)
  val indexBinding56 = InteropUtils.bindIndexBinding(DownloadFileUseCase::class.java,
      KoinDefinition(this, instanceFactory55), 11)
  // CredentialsStatusFactory is registered without being bound to CredentialFactory, unlike most
  // other factories in this file. It can only be looked up by its own class.
  val def56 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialsStatusFactory::class, null, indexBinding56, Kind.Factory, listOf())
  val instanceFactory56 = InteropUtils.indexFactory(def56, this)
  KoinDefinition(this, instanceFactory56)
  val indexBinding57 = IndexBinding(12)
  val def57 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialImageUseCase::class, null, indexBinding57, Kind.Factory, listOf())
  val instanceFactory57 = InteropUtils.indexFactory(def57, this)
  val indexBinding58 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory57), 13)
  // CredentialImagesMappers is bound to CredentialImageFactory, not to CredentialFactory.
  val def58 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialImagesMappers::class, null, indexBinding58, Kind.Factory, listOf())
  val instanceFactory58 = InteropUtils.indexFactory(def58, this)
  val indexBinding59 = InteropUtils.bindIndexBinding(CredentialImageFactory::class.java,
      KoinDefinition(this, instanceFactory58), 14)
  val def59 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllCredentialsUseCase::class, null, indexBinding59, Kind.Factory, listOf())
  val instanceFactory59 = InteropUtils.indexFactory(def59, this)
  val indexBinding60 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory59), 16)
  val def60 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DNICredentialUseCase::class, null, indexBinding60, Kind.Factory, listOf())
  val instanceFactory60 = InteropUtils.indexFactory(def60, this)
  val indexBinding61 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory60), 17)
  val def61 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CriminalRecordsCredentialUseCase::class, null, indexBinding61, Kind.Factory, listOf())
  val instanceFactory61 = InteropUtils.indexFactory(def61, this)
  val indexBinding62 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory61), 18)
  val def62 = BeanDefinition(ScopeRegistry.rootScopeQualifier,NauticalCredentialUseCase::class, null, indexBinding62, Kind.Factory, listOf())
  val instanceFactory62 = InteropUtils.indexFactory(def62, this)
  val indexBinding63 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory62), 19)
  val def63 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AeronauticalSectionUseCase::class, null, indexBinding63, Kind.Factory, listOf())
  val instanceFactory63 = InteropUtils.indexFactory(def63, this)
  val indexBinding64 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory63), 20)
  val def64 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalLicensesSectionUseCase::class, null, indexBinding64, Kind.Factory, listOf())
  val instanceFactory64 = InteropUtils.indexFactory(def64, this)
  val indexBinding65 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory64), 21)
  val def65 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AeronauticalCredentialUseCase::class, null, indexBinding65, Kind.Factory, listOf())
  val instanceFactory65 = InteropUtils.indexFactory(def65, this)
  val indexBinding66 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory65), 22)
  val def66 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CmaCredentialUseCase::class, null, indexBinding66, Kind.Factory, listOf())
  val instanceFactory66 = InteropUtils.indexFactory(def66, this)
  val indexBinding67 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory66), 23)
  val def67 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalLicensesCredentialUseCase::class, null, indexBinding67, Kind.Factory, listOf())
  val instanceFactory67 = InteropUtils.indexFactory(def67, this)
  val indexBinding68 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory67), 24)
  val def68 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DriverLicenseUseCase::class, null, indexBinding68, Kind.Factory, listOf())
  val instanceFactory68 = InteropUtils.indexFactory(def68, this)
  val indexBinding69 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory68), 25)
  val def69 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyVehiclesAnnouncementUseCase::class, null, indexBinding69, Kind.Factory, listOf())
  val instanceFactory69 = InteropUtils.indexFactory(def69, this)
  val indexBinding70 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory69), 27)
  val def70 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccineUseCase::class, null, indexBinding70, Kind.Factory, listOf())
  val instanceFactory70 = InteropUtils.indexFactory(def70, this)
  val indexBinding71 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory70), 28)
  val def71 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccineSonUseCase::class, null, indexBinding71, Kind.Factory, listOf())
  val instanceFactory71 = InteropUtils.indexFactory(def71, this)
  val indexBinding72 = InteropUtils.bindIndexBinding(UseCase::class.java,
      KoinDefinition(this, instanceFactory71), 29)
  val def72 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CannabisUseCase::class, null, indexBinding72, Kind.Factory, listOf())
  val instanceFactory72 = InteropUtils.indexFactory(def72, this)
  // The chaining helper switches to bindIndexBindingD, with integers starting again at 0.
  val indexBindingD73 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory72), 0)
  val def73 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CUDUseCase::class, null, indexBindingD73, Kind.Factory, listOf())
  val instanceFactory73 = InteropUtils.indexFactory(def73, this)
  val indexBindingD74 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory73), 1)
  val def74 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PublicLawyersCABAUseCase::class, null, indexBindingD74, Kind.Factory, listOf())
  val instanceFactory74 = InteropUtils.indexFactory(def74, this)
  val indexBindingD75 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory74), 2)
  val def75 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PublicLawyersGBAUseCase::class, null, indexBindingD75, Kind.Factory, listOf())
  val instanceFactory75 = InteropUtils.indexFactory(def75, this)
  val indexBindingD76 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory75), 3)
  val def76 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CUDSonUseCase::class, null, indexBindingD76, Kind.Factory, listOf())
  val instanceFactory76 = InteropUtils.indexFactory(def76, this)
  val indexBindingD77 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory76), 4)
  val def77 = BeanDefinition(ScopeRegistry.rootScopeQualifier,Covid19UseCase::class, null, indexBindingD77, Kind.Factory, listOf())
  val instanceFactory77 = InteropUtils.indexFactory(def77, this)
  val indexBindingD78 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory77), 5)
  val def78 = BeanDefinition(ScopeRegistry.rootScopeQualifier,Covid19SonUseCase::class, null, indexBindingD78, Kind.Factory, listOf())
  val instanceFactory78 = InteropUtils.indexFactory(def78, this)
  val indexBindingD79 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory78), 6)
  val def79 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalCoverageUseCase::class, null, indexBindingD79, Kind.Factory, listOf())
  val instanceFactory79 = InteropUtils.indexFactory(def79, this)
  // The integer goes from 6 to 8 here. Gaps like this appear throughout the file, so never fill or
  // renumber them in place.
  val indexBindingD80 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory79), 8)
  val def80 = BeanDefinition(ScopeRegistry.rootScopeQualifier,TransplantedUseCase::class, null, indexBindingD80, Kind.Factory, listOf())
  val instanceFactory80 = InteropUtils.indexFactory(def80, this)
  val indexBindingD81 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory80), 9)
  val def81 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccineInformation::class, null, indexBindingD81, Kind.Factory, listOf())
  val instanceFactory81 = InteropUtils.indexFactory(def81, this)
  val indexBindingD82 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory81), 10)
  val def82 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccineSonInformation::class, null, indexBindingD82, Kind.Factory, listOf())
  val instanceFactory82 = InteropUtils.indexFactory(def82, this)
  val indexBindingD83 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory82), 11)
  val def83 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionUseCase::class, null, indexBindingD83, Kind.Factory, listOf())
  val instanceFactory83 = InteropUtils.indexFactory(def83, this)
  val indexBindingD84 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory83), 12)
  val def84 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionsUseCase::class, null, indexBindingD84, Kind.Factory, listOf())
  val instanceFactory84 = InteropUtils.indexFactory(def84, this)
  val indexBindingD85 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory84), 13)
  val def85 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionDetailUseCase::class, null, indexBindingD85, Kind.Factory, listOf())
  val instanceFactory85 = InteropUtils.indexFactory(def85, this)
  val indexBindingD86 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory85), 14)
  val def86 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CUILCredentialUseCase::class, null, indexBindingD86, Kind.Factory, listOf())
  val instanceFactory86 = InteropUtils.indexFactory(def86, this)
  val indexBindingD87 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory86), 15)
  val def87 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobsCredentialUseCase::class, null, indexBindingD87, Kind.Factory, listOf())
  val instanceFactory87 = InteropUtils.indexFactory(def87, this)
  val indexBindingD88 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory87), 16)
  val def88 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ARTCredentialUseCase::class, null, indexBindingD88, Kind.Factory, listOf())
  val instanceFactory88 = InteropUtils.indexFactory(def88, this)
  val indexBindingD89 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory88), 17)
  val def89 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SymbolCredentialUseCase::class, null, indexBindingD89, Kind.Factory, listOf())
  val instanceFactory89 = InteropUtils.indexFactory(def89, this)
  val indexBindingD90 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory89), 19)
  val def90 = BeanDefinition(ScopeRegistry.rootScopeQualifier,FreePassUseCase::class, null, indexBindingD90, Kind.Factory, listOf())
  val instanceFactory90 = InteropUtils.indexFactory(def90, this)
  val indexBindingD91 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory90), 20)
  val def91 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonFreePassUseCase::class, null, indexBindingD91, Kind.Factory, listOf())
  val instanceFactory91 = InteropUtils.indexFactory(def91, this)
  val indexBindingD92 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory91), 21)
  val def92 = BeanDefinition(ScopeRegistry.rootScopeQualifier,OrganDonationUseCase::class, null, indexBindingD92, Kind.Factory, listOf())
  val instanceFactory92 = InteropUtils.indexFactory(def92, this)
  val indexBindingD93 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory92), 22)
  val def93 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedullaDonationUseCase::class, null, indexBindingD93, Kind.Factory, listOf())
  val instanceFactory93 = InteropUtils.indexFactory(def93, this)
  val indexBindingD94 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory93), 23)
  // This credentials-domain ProcedureUseCase is written with its full package name because a
  // different ProcedureUseCase from the home feature is imported at the top of the file. The two
  // are registered as separate types.
  val def94 = BeanDefinition(ScopeRegistry.rootScopeQualifier,com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase::class, null, indexBindingD94, Kind.Factory, listOf())
  val instanceFactory94 = InteropUtils.indexFactory(def94, this)
  val indexBindingD95 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory94), 24)
  val def95 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureSymbolUseCase::class, null, indexBindingD95, Kind.Factory, listOf())
  val instanceFactory95 = InteropUtils.indexFactory(def95, this)
  val indexBindingD96 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory95), 25)
  val def96 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureFreePassUseCase::class, null, indexBindingD96, Kind.Factory, listOf())
  val instanceFactory96 = InteropUtils.indexFactory(def96, this)
  val indexBindingD97 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory96), 26)
  val def97 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureSubsidyApplicationUseCase::class, null, indexBindingD97, Kind.Factory, listOf())
  val instanceFactory97 = InteropUtils.indexFactory(def97, this)
  val indexBindingD98 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory97), 27)
  val def98 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EducationalDegreesUseCase::class, null, indexBindingD98, Kind.Factory, listOf())
  val instanceFactory98 = InteropUtils.indexFactory(def98, this)
  val indexBindingD99 = InteropUtils.bindIndexBindingD(UseCase::class.java,
      KoinDefinition(this, instanceFactory98), 28)
  // EducationalDegreesCredentialsUseCase ends the D chain.
  val def99 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EducationalDegreesCredentialsUseCase::class, null, indexBindingD99, Kind.Factory, listOf())
  val instanceFactory99 = InteropUtils.indexFactory(def99, this)
  // Unlike the other links, this one uses the standard bind extension from the Koin DSL to add
  // UseCase. Its result is not fed into the next definition.
  KoinDefinition(this, instanceFactory99).bind(UseCase::class)
  // AnmacUseCase starts a new chain from a DefinitionDispatcher. The only other use of that class
  // is the first singleton, with a different integer.
  val definitionDispatcher100 = DefinitionDispatcher(29)
  val def100 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AnmacUseCase::class, null, definitionDispatcher100, Kind.Factory, listOf())
  val instanceFactory100 = InteropUtils.indexFactory(def100, this)
  val indexBindingE101 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(UseCase::class.java,
      KoinDefinition(this, instanceFactory100), 0)
  val def101 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AnmacCredentialsUseCase::class, null, indexBindingE101, Kind.Factory, listOf())
  val instanceFactory101 = InteropUtils.indexFactory(def101, this)
  val indexBindingE102 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(UseCase::class.java,
      KoinDefinition(this, instanceFactory101), 1)
  val def102 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialPrefectureUseCase::class, null, indexBindingE102, Kind.Factory, listOf())
  val instanceFactory102 = InteropUtils.indexFactory(def102, this)
  val indexBindingE103 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(UseCase::class.java,
      KoinDefinition(this, instanceFactory102), 2)
  val def103 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialNotaryCABAUseCase::class, null, indexBindingE103, Kind.Factory, listOf())
  val instanceFactory103 = InteropUtils.indexFactory(def103, this)
  val indexBindingE104 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(UseCase::class.java,
      KoinDefinition(this, instanceFactory103), 3)
  val def104 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialEnacomUseCase::class, null, indexBindingE104, Kind.Factory, listOf())
  val instanceFactory104 = InteropUtils.indexFactory(def104, this)
  val indexBindingE105 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(UseCase::class.java,
      KoinDefinition(this, instanceFactory104), 4)
  val def105 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialEnacomRafUseCase::class, null, indexBindingE105, Kind.Factory, listOf())
  val instanceFactory105 = InteropUtils.indexFactory(def105, this)
  val indexBindingE106 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(UseCase::class.java,
      KoinDefinition(this, instanceFactory105), 5)
  // From here on nearly every entry is a credential factory bound to CredentialFactory, each with
  // its own concrete class and a fresh instance per lookup.
  val def106 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ARTCredentialFactory::class, null, indexBindingE106, Kind.Factory, listOf())
  val instanceFactory106 = InteropUtils.indexFactory(def106, this)
  val indexBindingE107 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory106), 6)
  val def107 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AeronauticalCredentialFactory::class, null, indexBindingE107, Kind.Factory, listOf())
  val instanceFactory107 = InteropUtils.indexFactory(def107, this)
  val indexBindingE108 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory107), 7)
  val def108 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AnmacCredentialFactory::class, null, indexBindingE108, Kind.Factory, listOf())
  val instanceFactory108 = InteropUtils.indexFactory(def108, this)
  val indexBindingE109 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory108), 8)
  // The integer skips 9 here, going from 8 to 10.
  val def109 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AnmacCredentialsFactory::class, null, indexBindingE109, Kind.Factory, listOf())
  val instanceFactory109 = InteropUtils.indexFactory(def109, this)
  val indexBindingE110 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory109), 10)
  val def110 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CMACredentialFactory::class, null, indexBindingE110, Kind.Factory, listOf())
  val instanceFactory110 = InteropUtils.indexFactory(def110, this)
  val indexBindingE111 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory110), 11)
  val def111 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CannabisCredentialFactory::class, null, indexBindingE111, Kind.Factory, listOf())
  val instanceFactory111 = InteropUtils.indexFactory(def111, this)
  val indexBindingE112 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory111), 12)
  val def112 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesDetailFactory::class, null, indexBindingE112, Kind.Factory, listOf())
  val instanceFactory112 = InteropUtils.indexFactory(def112, this)
  val indexBindingE113 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory112), 13)
  val def113 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesDetailsNoPaymentsFactory::class, null, indexBindingE113, Kind.Factory, listOf())
  val instanceFactory113 = InteropUtils.indexFactory(def113, this)
  val indexBindingE114 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory113), 14)
  val def114 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesFactory::class, null, indexBindingE114, Kind.Factory, listOf())
  val instanceFactory114 = InteropUtils.indexFactory(def114, this)
  val indexBindingE115 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory114), 15)
  val def115 = BeanDefinition(ScopeRegistry.rootScopeQualifier,Covid19CredentialFactory::class, null, indexBindingE115, Kind.Factory, listOf())
  val instanceFactory115 = InteropUtils.indexFactory(def115, this)
  val indexBindingE116 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory115), 16)
  val def116 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CriminalRecordsCredentialFactory::class, null, indexBindingE116, Kind.Factory, listOf())
  val instanceFactory116 = InteropUtils.indexFactory(def116, this)
  val indexBindingE117 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory116), 17)
  val def117 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CudCredentialFactory::class, null, indexBindingE117, Kind.Factory, listOf())
  val instanceFactory117 = InteropUtils.indexFactory(def117, this)
  val indexBindingE118 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory117), 18)
  val def118 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CuilCredentialFactory::class, null, indexBindingE118, Kind.Factory, listOf())
  val instanceFactory118 = InteropUtils.indexFactory(def118, this)
  val indexBindingE119 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory118), 19)
  val def119 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DniCredentialFactory::class, null, indexBindingE119, Kind.Factory, listOf())
  val instanceFactory119 = InteropUtils.indexFactory(def119, this)
  val indexBindingE120 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory119), 21)
  val def120 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DriverLicenseCredentialFactory::class, null, indexBindingE120, Kind.Factory, listOf())
  val instanceFactory120 = InteropUtils.indexFactory(def120, this)
  val indexBindingE121 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory120), 22)
  val def121 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EducationalDegreesCredentialFactory::class, null, indexBindingE121, Kind.Factory, listOf())
  val instanceFactory121 = InteropUtils.indexFactory(def121, this)
  val indexBindingE122 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory121), 23)
  val def122 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EducationalDegreesCredentialsFactory::class, null, indexBindingE122, Kind.Factory, listOf())
  val instanceFactory122 = InteropUtils.indexFactory(def122, this)
  val indexBindingE123 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory122), 24)
  val def123 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EnacomCredentialFactory::class, null, indexBindingE123, Kind.Factory, listOf())
  val instanceFactory123 = InteropUtils.indexFactory(def123, this)
  val indexBindingE124 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory123), 25)
  val def124 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EnacomRafCredentialFactory::class, null, indexBindingE124, Kind.Factory, listOf())
  val instanceFactory124 = InteropUtils.indexFactory(def124, this)
  val indexBindingE125 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory124), 26)
  val def125 = BeanDefinition(ScopeRegistry.rootScopeQualifier,FreePassCredentialFactory::class, null, indexBindingE125, Kind.Factory, listOf())
  val instanceFactory125 = InteropUtils.indexFactory(def125, this)
  val indexBindingE126 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory125), 27)
  val def126 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobsCredentialFactory::class, null, indexBindingE126, Kind.Factory, listOf())
  val instanceFactory126 = InteropUtils.indexFactory(def126, this)
  val indexBindingE127 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory126), 28)
  val def127 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalCoverageFactory::class, null, indexBindingE127, Kind.Factory, listOf())
  val instanceFactory127 = InteropUtils.indexFactory(def127, this)
  val indexBindingE128 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.k(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory127), 29)
  val def128 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalLicenseCredentialFactory::class, null, indexBindingE128, Kind.Factory, listOf())
  val instanceFactory128 = InteropUtils.indexFactory(def128, this)
  // The helper switches from a_2.k to a_2.l, with integers starting again at 0, while still
  // binding to CredentialFactory.
  val indexBindingF129 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory128), 0)
  val def129 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionCredentialFactory::class, null, indexBindingF129, Kind.Factory, listOf())
  val instanceFactory129 = InteropUtils.indexFactory(def129, this)
  val indexBindingF130 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory129), 2)
  val def130 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionDetailCredentialFactory::class, null, indexBindingF130, Kind.Factory, listOf())
  val instanceFactory130 = InteropUtils.indexFactory(def130, this)
  val indexBindingF131 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory130), 3)
  val def131 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionsCredentialFactory::class, null, indexBindingF131, Kind.Factory, listOf())
  val instanceFactory131 = InteropUtils.indexFactory(def131, this)
  val indexBindingF132 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory131), 4)
  val def132 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedullaDonationCredentialFactory::class, null, indexBindingF132, Kind.Factory, listOf())
  val instanceFactory132 = InteropUtils.indexFactory(def132, this)
  val indexBindingF133 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory132), 5)
  val def133 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyVehiclesAnnouncementFactory::class, null, indexBindingF133, Kind.Factory, listOf())
  val instanceFactory133 = InteropUtils.indexFactory(def133, this)
  val indexBindingF134 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory133), 6)
  val def134 = BeanDefinition(ScopeRegistry.rootScopeQualifier,NauticalCredentialFactory::class, null, indexBindingF134, Kind.Factory, listOf())
  val instanceFactory134 = InteropUtils.indexFactory(def134, this)
  val indexBindingF135 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory134), 7)
  val def135 = BeanDefinition(ScopeRegistry.rootScopeQualifier,OrganDonationCredentialFactory::class, null, indexBindingF135, Kind.Factory, listOf())
  val instanceFactory135 = InteropUtils.indexFactory(def135, this)
  val indexBindingF136 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory135), 8)
  val def136 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PrefectureCredentialFactory::class, null, indexBindingF136, Kind.Factory, listOf())
  val instanceFactory136 = InteropUtils.indexFactory(def136, this)
  val indexBindingF137 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory136), 9)
  val def137 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureCredentialFactory::class, null, indexBindingF137, Kind.Factory, listOf())
  val instanceFactory137 = InteropUtils.indexFactory(def137, this)
  val indexBindingF138 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory137), 10)
  val def138 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureFreePassCredentialFactory::class, null, indexBindingF138, Kind.Factory, listOf())
  val instanceFactory138 = InteropUtils.indexFactory(def138, this)
  val indexBindingF139 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory138), 11)
  val def139 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureSubsidyApplicationCredentialFactory::class, null, indexBindingF139, Kind.Factory, listOf())
  val instanceFactory139 = InteropUtils.indexFactory(def139, this)
  val indexBindingF140 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory139), 13)
  val def140 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureSymbolCredentialFactory::class, null, indexBindingF140, Kind.Factory, listOf())
  val instanceFactory140 = InteropUtils.indexFactory(def140, this)
  val indexBindingF141 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory140), 14)
  val def141 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PublicLawyersCABACredentialFactory::class, null, indexBindingF141, Kind.Factory, listOf())
  val instanceFactory141 = InteropUtils.indexFactory(def141, this)
  val indexBindingF142 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory141), 15)
  val def142 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PublicLawyersPBACredentialFactory::class, null, indexBindingF142, Kind.Factory, listOf())
  val instanceFactory142 = InteropUtils.indexFactory(def142, this)
  val indexBindingF143 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory142), 16)
  val def143 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonCovid19CredentialFactory::class, null, indexBindingF143, Kind.Factory, listOf())
  val instanceFactory143 = InteropUtils.indexFactory(def143, this)
  val indexBindingF144 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory143), 17)
  val def144 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonCudCredentialFactory::class, null, indexBindingF144, Kind.Factory, listOf())
  val instanceFactory144 = InteropUtils.indexFactory(def144, this)
  val indexBindingF145 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory144), 18)
  val def145 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonFreePassCredentialFactory::class, null, indexBindingF145, Kind.Factory, listOf())
  val instanceFactory145 = InteropUtils.indexFactory(def145, this)
  val indexBindingF146 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory145), 19)
  val def146 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SymbolCredentialFactory::class, null, indexBindingF146, Kind.Factory, listOf())
  val instanceFactory146 = InteropUtils.indexFactory(def146, this)
  val indexBindingF147 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory146), 20)
  val def147 = BeanDefinition(ScopeRegistry.rootScopeQualifier,TransplantedCredentialFactory::class, null, indexBindingF147, Kind.Factory, listOf())
  val instanceFactory147 = InteropUtils.indexFactory(def147, this)
  val indexBindingF148 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory147), 21)
  val def148 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccineCredentialFactory::class, null, indexBindingF148, Kind.Factory, listOf())
  val instanceFactory148 = InteropUtils.indexFactory(def148, this)
  val indexBindingF149 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory148), 22)
  val def149 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccineSonInformationCredentialFactory::class, null, indexBindingF149, Kind.Factory, listOf())
  val instanceFactory149 = InteropUtils.indexFactory(def149, this)
  val indexBindingF150 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory149), 24)
  val def150 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VaccinesCredentialFactory::class, null, indexBindingF150, Kind.Factory, listOf())
  val instanceFactory150 = InteropUtils.indexFactory(def150, this)
  val indexBindingF151 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory150), 25)
  // Aggregating use cases such as AllHealthCredentialsUseCase are bound to UseCase in the same way
  // as the single-credential ones.
  val def151 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllHealthCredentialsUseCase::class, null, indexBindingF151, Kind.Factory, listOf())
  val instanceFactory151 = InteropUtils.indexFactory(def151, this)
  val indexBindingF152 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(UseCase::class.java,
      KoinDefinition(this, instanceFactory151), 26)
  val def152 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobsAllCredentialsUseCase::class, null, indexBindingF152, Kind.Factory, listOf())
  val instanceFactory152 = InteropUtils.indexFactory(def152, this)
  val indexBindingF153 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(UseCase::class.java,
      KoinDefinition(this, instanceFactory152), 27)
  val def153 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SecurityAndPrivacyUseCase::class, null, indexBindingF153, Kind.Factory, listOf())
  val instanceFactory153 = InteropUtils.indexFactory(def153, this)
  val indexBindingF154 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(UseCase::class.java,
      KoinDefinition(this, instanceFactory153), 28)
  // SecurityAndPrivacyFactory is bound to CredentialFactory even though it lives in the privacy
  // feature package.
  val def154 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SecurityAndPrivacyFactory::class, null, indexBindingF154, Kind.Factory, listOf())
  val instanceFactory154 = InteropUtils.indexFactory(def154, this)
  val indexBindingF155 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.l(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory154), 29)
  // SubsidyDetailFactory is registered with no secondary type, which breaks the chain before the G
  // run.
  val def155 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SubsidyDetailFactory::class, null, indexBindingF155, Kind.Factory, listOf())
  val instanceFactory155 = InteropUtils.indexFactory(def155, this)
  KoinDefinition(this, instanceFactory155)
  // This G run begins at 0, while the earlier a_2.m calls near the data sources used 4, 15 and 26.
  // The same helper is used with different integers in different places.
  val indexBindingG156 = IndexBindingG(0)
  val def156 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllProcedureSectionUseCase::class, null, indexBindingG156, Kind.Factory, listOf())
  val instanceFactory156 = InteropUtils.indexFactory(def156, this)
  val indexBindingG157 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(UseCase::class.java,
      KoinDefinition(this, instanceFactory156), 1)
  val def157 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllSonsCredentialsUseCase::class, null, indexBindingG157, Kind.Factory, listOf())
  val instanceFactory157 = InteropUtils.indexFactory(def157, this)
  val indexBindingG158 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(UseCase::class.java,
      KoinDefinition(this, instanceFactory157), 2)
  val def158 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonDetailFactory::class, null, indexBindingG158, Kind.Factory, listOf())
  val instanceFactory158 = InteropUtils.indexFactory(def158, this)
  val indexBindingG159 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(CredentialFactory::class.java,
      KoinDefinition(this, instanceFactory158), 3)
  val def159 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AllVehicleCredentialsUseCase::class, null, indexBindingG159, Kind.Factory, listOf())
  val instanceFactory159 = InteropUtils.indexFactory(def159, this)
  val indexBindingG160 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(UseCase::class.java,
      KoinDefinition(this, instanceFactory159), 5)
  // View models start here. Each is bound to BaseViewModel and created as a new instance per
  // lookup, not through Koin's viewModel DSL.
  val def160 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AboutUsViewModel::class, null, indexBindingG160, Kind.Factory, listOf())
  val instanceFactory160 = InteropUtils.indexFactory(def160, this)
  // Because every view model is also bound to BaseViewModel, only a lookup by the concrete view
  // model class picks out a single one.
  val indexBindingG161 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory160), 6)
  val def161 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AuthenticatorViewModel::class, null, indexBindingG161, Kind.Factory, listOf())
  val instanceFactory161 = InteropUtils.indexFactory(def161, this)
  val indexBindingG162 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory161), 7)
  val def162 = BeanDefinition(ScopeRegistry.rootScopeQualifier,BiometricViewModel::class, null, indexBindingG162, Kind.Factory, listOf())
  val instanceFactory162 = InteropUtils.indexFactory(def162, this)
  val indexBindingG163 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory162), 8)
  val def163 = BeanDefinition(ScopeRegistry.rootScopeQualifier,OnBoardingViewModel::class, null, indexBindingG163, Kind.Factory, listOf())
  val instanceFactory163 = InteropUtils.indexFactory(def163, this)
  val indexBindingG164 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory163), 9)
  val def164 = BeanDefinition(ScopeRegistry.rootScopeQualifier,WelcomeViewModel::class, null, indexBindingG164, Kind.Factory, listOf())
  val instanceFactory164 = InteropUtils.indexFactory(def164, this)
  val indexBindingG165 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory164), 10)
  val def165 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesDetailsNoPaymentsViewModel::class, null, indexBindingG165, Kind.Factory, listOf())
  val instanceFactory165 = InteropUtils.indexFactory(def165, this)
  val indexBindingG166 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory165), 11)
  val def166 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesDetailsViewModel::class, null, indexBindingG166, Kind.Factory, listOf())
  val instanceFactory166 = InteropUtils.indexFactory(def166, this)
  val indexBindingG167 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory166), 12)
  val def167 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesPaymentDetailsViewModel::class, null, indexBindingG167, Kind.Factory, listOf())
  val instanceFactory167 = InteropUtils.indexFactory(def167, this)
  val indexBindingG168 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory167), 13)
  val def168 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ChargesViewModel::class, null, indexBindingG168, Kind.Factory, listOf())
  val instanceFactory168 = InteropUtils.indexFactory(def168, this)
  val indexBindingG169 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory168), 14)
  val def169 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CredentialImageViewModel::class, null, indexBindingG169, Kind.Factory, listOf())
  val instanceFactory169 = InteropUtils.indexFactory(def169, this)
  val indexBindingG170 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory169), 16)
  val def170 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DeepLinkViewModel::class, null, indexBindingG170, Kind.Factory, listOf())
  val instanceFactory170 = InteropUtils.indexFactory(def170, this)
  val indexBindingG171 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory170), 17)
  val def171 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DniViewModel::class, null, indexBindingG171, Kind.Factory, listOf())
  val instanceFactory171 = InteropUtils.indexFactory(def171, this)
  val indexBindingG172 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory171), 18)
  val def172 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DniRequestViewModel::class, null, indexBindingG172, Kind.Factory, listOf())
  val instanceFactory172 = InteropUtils.indexFactory(def172, this)
  val indexBindingG173 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory172), 19)
  val def173 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DniDeleteViewModel::class, null, indexBindingG173, Kind.Factory, listOf())
  val instanceFactory173 = InteropUtils.indexFactory(def173, this)
  val indexBindingG174 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory173), 20)
  val def174 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DniDetailsViewModel::class, null, indexBindingG174, Kind.Factory, listOf())
  val instanceFactory174 = InteropUtils.indexFactory(def174, this)
  val indexBindingG175 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory174), 21)
  val def175 = BeanDefinition(ScopeRegistry.rootScopeQualifier,DniRevokeViewModel::class, null, indexBindingG175, Kind.Factory, listOf())
  val instanceFactory175 = InteropUtils.indexFactory(def175, this)
  val indexBindingG176 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory175), 22)
  val def176 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyDocumentsViewModel::class, null, indexBindingG176, Kind.Factory, listOf())
  val instanceFactory176 = InteropUtils.indexFactory(def176, this)
  val indexBindingG177 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory176), 23)
  val def177 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AeronauticalCredentialsViewModel::class, null, indexBindingG177, Kind.Factory, listOf())
  val instanceFactory177 = InteropUtils.indexFactory(def177, this)
  val indexBindingG178 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory177), 24)
  val def178 = BeanDefinition(ScopeRegistry.rootScopeQualifier,AnmacCredentialsViewModel::class, null, indexBindingG178, Kind.Factory, listOf())
  val instanceFactory178 = InteropUtils.indexFactory(def178, this)
  val indexBindingG179 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory178), 25)
  val def179 = BeanDefinition(ScopeRegistry.rootScopeQualifier,EducationalDegreesViewModel::class, null, indexBindingG179, Kind.Factory, listOf())
  val instanceFactory179 = InteropUtils.indexFactory(def179, this)
  val indexBindingG180 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory179), 27)
  val def180 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalLicensesCredentialsViewModel::class, null, indexBindingG180, Kind.Factory, listOf())
  val instanceFactory180 = InteropUtils.indexFactory(def180, this)
  val indexBindingG181 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory180), 28)
  val def181 = BeanDefinition(ScopeRegistry.rootScopeQualifier,WhereIVoteViewModel::class, null, indexBindingG181, Kind.Factory, listOf())
  val instanceFactory181 = InteropUtils.indexFactory(def181, this)
  val indexBindingG182 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.m(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory181), 29)
  val def182 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CannabisViewModel::class, null, indexBindingG182, Kind.Factory, listOf())
  val instanceFactory182 = InteropUtils.indexFactory(def182, this)
  // The helper switches to a_2.i, with integers starting again at 0, while still binding to
  // BaseViewModel.
  val indexBindingDispatcher183 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory182), 0)
  val def183 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyHealthViewModel::class, null, indexBindingDispatcher183, Kind.Factory, listOf())
  val instanceFactory183 = InteropUtils.indexFactory(def183, this)
  val indexBindingDispatcher184 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory183), 1)
  val def184 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionsCredentialsViewModel::class, null, indexBindingDispatcher184, Kind.Factory, listOf())
  val instanceFactory184 = InteropUtils.indexFactory(def184, this)
  val indexBindingDispatcher185 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory184), 2)
  val def185 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MedicalPrescriptionDetailViewModel::class, null, indexBindingDispatcher185, Kind.Factory, listOf())
  val instanceFactory185 = InteropUtils.indexFactory(def185, this)
  val indexBindingDispatcher186 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory185), 3)
  val def186 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyVaccinesViewModel::class, null, indexBindingDispatcher186, Kind.Factory, listOf())
  val instanceFactory186 = InteropUtils.indexFactory(def186, this)
  val indexBindingDispatcher187 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory186), 4)
  val def187 = BeanDefinition(ScopeRegistry.rootScopeQualifier,HomeViewModel::class, null, indexBindingDispatcher187, Kind.Factory, listOf())
  val instanceFactory187 = InteropUtils.indexFactory(def187, this)
  val indexBindingDispatcher188 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory187), 5)
  val def188 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobDetailViewModel::class, null, indexBindingDispatcher188, Kind.Factory, listOf())
  val instanceFactory188 = InteropUtils.indexFactory(def188, this)
  val indexBindingDispatcher189 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory188), 6)
  val def189 = BeanDefinition(ScopeRegistry.rootScopeQualifier,JobsViewModel::class, null, indexBindingDispatcher189, Kind.Factory, listOf())
  val instanceFactory189 = InteropUtils.indexFactory(def189, this)
  val indexBindingDispatcher190 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory189), 8)
  val def190 = BeanDefinition(ScopeRegistry.rootScopeQualifier,LandingViewModel::class, null, indexBindingDispatcher190, Kind.Factory, listOf())
  val instanceFactory190 = InteropUtils.indexFactory(def190, this)
  val indexBindingDispatcher191 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory190), 9)
  val def191 = BeanDefinition(ScopeRegistry.rootScopeQualifier,NewsViewModel::class, null, indexBindingDispatcher191, Kind.Factory, listOf())
  val instanceFactory191 = InteropUtils.indexFactory(def191, this)
  val indexBindingDispatcher192 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory191), 10)
  val def192 = BeanDefinition(ScopeRegistry.rootScopeQualifier,PhonesViewModel::class, null, indexBindingDispatcher192, Kind.Factory, listOf())
  val instanceFactory192 = InteropUtils.indexFactory(def192, this)
  val indexBindingDispatcher193 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory192), 11)
  val def193 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SecurityAndPrivacyViewModel::class, null, indexBindingDispatcher193, Kind.Factory, listOf())
  val instanceFactory193 = InteropUtils.indexFactory(def193, this)
  val indexBindingDispatcher194 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory193), 12)
  val def194 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProcedureViewModel::class, null, indexBindingDispatcher194, Kind.Factory, listOf())
  val instanceFactory194 = InteropUtils.indexFactory(def194, this)
  val indexBindingDispatcher195 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory194), 13)
  val def195 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SubsidyDetailViewModel::class, null, indexBindingDispatcher195, Kind.Factory, listOf())
  val instanceFactory195 = InteropUtils.indexFactory(def195, this)
  val indexBindingDispatcher196 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory195), 14)
  val def196 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ProfileViewModel::class, null, indexBindingDispatcher196, Kind.Factory, listOf())
  val instanceFactory196 = InteropUtils.indexFactory(def196, this)
  val indexBindingDispatcher197 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory196), 15)
  val def197 = BeanDefinition(ScopeRegistry.rootScopeQualifier,ServicesViewModel::class, null, indexBindingDispatcher197, Kind.Factory, listOf())
  val instanceFactory197 = InteropUtils.indexFactory(def197, this)
  val indexBindingDispatcher198 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory197), 16)
  val def198 = BeanDefinition(ScopeRegistry.rootScopeQualifier,CheckServicesViewModel::class, null, indexBindingDispatcher198, Kind.Factory, listOf())
  val instanceFactory198 = InteropUtils.indexFactory(def198, this)
  val indexBindingDispatcher199 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory198), 17)
  val def199 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonAddViewModel::class, null, indexBindingDispatcher199, Kind.Factory, listOf())
  val instanceFactory199 = InteropUtils.indexFactory(def199, this)
  // The integer jumps from 17 to 20 here.
  val indexBindingDispatcher200 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory199), 20)
  val def200 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonCredentialsViewModel::class, null, indexBindingDispatcher200, Kind.Factory, listOf())
  val instanceFactory200 = InteropUtils.indexFactory(def200, this)
  val indexBindingDispatcher201 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory200), 21)
  val def201 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonDetailsViewModel::class, null, indexBindingDispatcher201, Kind.Factory, listOf())
  val instanceFactory201 = InteropUtils.indexFactory(def201, this)
  val indexBindingDispatcher202 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory201), 22)
  val def202 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonsViewModel::class, null, indexBindingDispatcher202, Kind.Factory, listOf())
  val instanceFactory202 = InteropUtils.indexFactory(def202, this)
  val indexBindingDispatcher203 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory202), 23)
  val def203 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SonVaccinesViewModel::class, null, indexBindingDispatcher203, Kind.Factory, listOf())
  val instanceFactory203 = InteropUtils.indexFactory(def203, this)
  val indexBindingDispatcher204 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory203), 24)
  val def204 = BeanDefinition(ScopeRegistry.rootScopeQualifier,SplashViewModel::class, null, indexBindingDispatcher204, Kind.Factory, listOf())
  val instanceFactory204 = InteropUtils.indexFactory(def204, this)
  val indexBindingDispatcher205 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory204), 25)
  val def205 = BeanDefinition(ScopeRegistry.rootScopeQualifier,TurnsViewModel::class, null, indexBindingDispatcher205, Kind.Factory, listOf())
  val instanceFactory205 = InteropUtils.indexFactory(def205, this)
  val indexBindingDispatcher206 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory205), 26)
  val def206 = BeanDefinition(ScopeRegistry.rootScopeQualifier,TurnDetailsViewModel::class, null, indexBindingDispatcher206, Kind.Factory, listOf())
  val instanceFactory206 = InteropUtils.indexFactory(def206, this)
  val indexBindingDispatcher207 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory206), 27)
  val def207 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyVehiclesViewModel::class, null, indexBindingDispatcher207, Kind.Factory, listOf())
  val instanceFactory207 = InteropUtils.indexFactory(def207, this)
  val indexBindingDispatcher208 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory207), 28)
  val def208 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VehicleCredentialViewModel::class, null, indexBindingDispatcher208, Kind.Factory, listOf())
  val instanceFactory208 = InteropUtils.indexFactory(def208, this)
  val indexBindingDispatcher209 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.i(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory208), 29)
  val def209 = BeanDefinition(ScopeRegistry.rootScopeQualifier,MyVehiclesDetailViewModel::class, null, indexBindingDispatcher209, Kind.Factory, listOf())
  val instanceFactory209 = InteropUtils.indexFactory(def209, this)
  // The last two links return to the a_2.j helper, with low integers that are already used earlier
  // with the same helper. Any distinction between them rests on the call site and the bound type
  // together, not on the integer alone.
  val indexBindingB210 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory209), 1)
  val def210 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VehicleEnableDriverViewModel::class, null, indexBindingB210, Kind.Factory, listOf())
  val instanceFactory210 = InteropUtils.indexFactory(def210, this)
  val indexBindingB211 = com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.j(BaseViewModel::class.java,
      KoinDefinition(this, instanceFactory210), 2)
  // VuBiometricValidationViewModel is the last definition, so no later entry consumes its binding
  // result.
  val def211 = BeanDefinition(ScopeRegistry.rootScopeQualifier,VuBiometricValidationViewModel::class, null, indexBindingB211, Kind.Factory, listOf())
  val instanceFactory211 = InteropUtils.indexFactory(def211, this)
  // The final view model is bound with the standard Koin bind extension instead of a chaining
  // helper, because no later entry takes its result. Any definition added after this line has to
  // start its own chain with a fresh dispatcher object.
  KoinDefinition(this, instanceFactory211).bind(BaseViewModel::class)
}
