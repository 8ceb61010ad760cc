package org.koin.ksp.generated

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.download.remote.CredentialDownloadDataSource
import com.soltario.mobile.arch.features.download.services.CredentialDownloadServices
import com.soltario.mobile.arch.features.forceUpdate.ForceUpdateRepository
import com.soltario.mobile.arch.features.forceUpdate.repository.ForceUpdateRemoteDataSource
import com.soltario.mobile.arch.features.forceUpdate.usecase.ForceUpdateUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedullaDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation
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
import com.soltario.mobile.feature.health.domain.AllHealthCredentialsUseCase
import com.soltario.mobile.feature.jobs.domain.JobsAllCredentialsUseCase
import com.soltario.mobile.feature.privacysecurity.domain.SecurityAndPrivacyUseCase
import com.soltario.mobile.feature.privacysecurity.factory.SecurityAndPrivacyFactory
import com.soltario.mobile.feature.procedure.SubsidyDetailFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Private factory and use case providers of the default Koin module that build credential,
// health, jobs, privacy and procedure objects, each resolving its own dependencies from the scope.

private fun provideMedicalPrescriptionCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedicalPrescriptionCredentialFactory = MedicalPrescriptionCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Needs a CredentialDownloadServices binding. Passing null for the qualifier selects the unnamed
 * definition of that type.
 */
private fun provideCredentialDownloadDataSource(scope: Scope, parametersHolder: ParametersHolder): CredentialDownloadDataSource = CredentialDownloadDataSource(scope.get(CredentialDownloadServices::class, null, null))

private fun provideMedicalPrescriptionDetailCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedicalPrescriptionDetailCredentialFactory = MedicalPrescriptionDetailCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideMedicalPrescriptionsCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedicalPrescriptionsCredentialFactory = MedicalPrescriptionsCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Needs SessionManager in addition to ResourcesProvider. Both are resolved by class with a null
 * qualifier and null parameters.
 */
private fun provideMedullaDonationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): MedullaDonationCredentialFactory = MedullaDonationCredentialFactory(scope.get(ResourcesProvider::class, null, null), scope.get(SessionManager::class, null, null))

private fun provideMyVehiclesAnnouncementFactory(scope: Scope, parametersHolder: ParametersHolder): MyVehiclesAnnouncementFactory = MyVehiclesAnnouncementFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideNauticalCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): NauticalCredentialFactory = NauticalCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideOrganDonationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): OrganDonationCredentialFactory = OrganDonationCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun providePrefectureCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): PrefectureCredentialFactory = PrefectureCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideProcedureCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureCredentialFactory = ProcedureCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideProcedureFreePassCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureFreePassCredentialFactory = ProcedureFreePassCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideProcedureSubsidyApplicationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureSubsidyApplicationCredentialFactory = ProcedureSubsidyApplicationCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Needs a FirebaseRemoteConfig definition in the graph. Koin only calls this when the data source
 * is first requested, so a missing binding surfaces at that point rather than at module load.
 */
private fun provideForceUpdateRemoteDataSource(scope: Scope, parametersHolder: ParametersHolder): ForceUpdateRemoteDataSource = ForceUpdateRemoteDataSource(scope.get(FirebaseRemoteConfig::class, null, null))

private fun provideProcedureSymbolCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): ProcedureSymbolCredentialFactory = ProcedureSymbolCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Builds the factory with no dependencies, and the scope and parameters are ignored. The signature
 * is kept so every provider has the same (Scope, ParametersHolder) shape that a Koin definition
 * lambda expects.
 */
private fun providePublicLawyersCABACredentialFactory(scope: Scope, parametersHolder: ParametersHolder): PublicLawyersCABACredentialFactory = PublicLawyersCABACredentialFactory()

/**
 * Like the CABA factory, this takes no constructor arguments and ignores both inputs.
 */
private fun providePublicLawyersPBACredentialFactory(scope: Scope, parametersHolder: ParametersHolder): PublicLawyersPBACredentialFactory = PublicLawyersPBACredentialFactory()

private fun provideSonCovid19CredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SonCovid19CredentialFactory = SonCovid19CredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideSonCudCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SonCudCredentialFactory = SonCudCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideSonFreePassCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SonFreePassCredentialFactory = SonFreePassCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideSymbolCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): SymbolCredentialFactory = SymbolCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideTransplantedCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): TransplantedCredentialFactory = TransplantedCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideVaccineCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): VaccineCredentialFactory = VaccineCredentialFactory(scope.get(ResourcesProvider::class, null, null))

private fun provideVaccineSonInformationCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): VaccineSonInformationCredentialFactory = VaccineSonInformationCredentialFactory(scope.get(ResourcesProvider::class, null, null))

/**
 * Asks for the ForceUpdateRepository type, not ForceUpdateRemoteDataSource. Some definition must
 * therefore be bound to the repository type, or resolution fails at runtime even though the data
 * source is provided.
 */
private fun provideForceUpdateUseCase(scope: Scope, parametersHolder: ParametersHolder): ForceUpdateUseCase = ForceUpdateUseCase(scope.get(ForceUpdateRepository::class, null, null))

/**
 * Takes a CrashAnalyticsManager as well as a ResourcesProvider. This is unlike the other
 * credential factories in this file, which need only resources.
 */
private fun provideVaccinesCredentialFactory(scope: Scope, parametersHolder: ParametersHolder): VaccinesCredentialFactory = VaccinesCredentialFactory(scope.get(ResourcesProvider::class, null, null), scope.get(CrashAnalyticsManager::class, null, null))

/**
 * Resolves eight health use cases from the scope. Koin throws when any of them has no definition,
 * so a missing binding fails the whole aggregate rather than yielding a partial list. The order of
 * the arguments must match the AllHealthCredentialsUseCase constructor, since they are passed by
 * position.
 */
private fun provideAllHealthCredentialsUseCase(scope: Scope, parametersHolder: ParametersHolder): AllHealthCredentialsUseCase = AllHealthCredentialsUseCase(scope.get(OrganDonationUseCase::class, null, null), scope.get(MedullaDonationUseCase::class, null, null), scope.get(MedicalCoverageUseCase::class, null, null), scope.get(TransplantedUseCase::class, null, null), scope.get(Covid19UseCase::class, null, null), scope.get(VaccineInformation::class, null, null), scope.get(CannabisUseCase::class, null, null), scope.get(MedicalPrescriptionUseCase::class, null, null))

/**
 * Passes the three use cases in constructor order CUIL, jobs, ART. The arguments are matched by
 * position, so adding a dependency or reordering them here must follow the constructor. Each one
 * is resolved by class only, with no qualifier, so every use case needs exactly one unnamed
 * binding.
 */
private fun provideJobsAllCredentialsUseCase(scope: Scope, parametersHolder: ParametersHolder): JobsAllCredentialsUseCase = JobsAllCredentialsUseCase(scope.get(CUILCredentialUseCase::class, null, null), scope.get(JobsCredentialUseCase::class, null, null), scope.get(ARTCredentialUseCase::class, null, null))

/**
 * Depends on SecurityAndPrivacyFactory, which this file also provides. Whether the use case shares
 * one factory instance with other consumers depends on whether that factory is declared as single
 * or factory.
 */
private fun provideSecurityAndPrivacyUseCase(scope: Scope, parametersHolder: ParametersHolder): SecurityAndPrivacyUseCase = SecurityAndPrivacyUseCase(scope.get(SecurityAndPrivacyFactory::class, null, null))

/**
 * Pulls the Android Context from the scope, so this provider only works once a Context definition
 * is registered, usually through androidContext at startup. It also needs a SessionManager and a
 * ResourcesProvider bound in the same scope.
 */
private fun provideSecurityAndPrivacyFactory(scope: Scope, parametersHolder: ParametersHolder): SecurityAndPrivacyFactory = SecurityAndPrivacyFactory(scope.get(ResourcesProvider::class, null, null), scope.get(SessionManager::class, null, null), scope.get(Context::class, null, null))

private fun provideSubsidyDetailFactory(scope: Scope, parametersHolder: ParametersHolder): SubsidyDetailFactory = SubsidyDetailFactory(scope.get(ResourcesProvider::class, null, null))
