package org.koin.ksp.generated

import android.app.Application
import com.soltario.mobile.arch.app.FileWriter
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManagerImpl
import com.soltario.mobile.arch.app.crash.FirebaseCrashAnalyticsImpl
import com.soltario.mobile.arch.app.notification.command.NotificationPushActionFactoryImpl
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.remote.CredentialsRemoteDataSource
import com.soltario.mobile.arch.features.credential.services.CredentialsService
import com.soltario.mobile.arch.features.dni.manager.SmartDniManager
import com.soltario.mobile.feature.credentials.NotaryCABACredentialFactory
import com.soltario.mobile.feature.credentials.domain.factory.CredentialsStatusFactory
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AnmacUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialEnacomRafUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialEnacomUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialNotaryCABAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CredentialPrefectureUseCase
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
import com.soltario.mobile.feature.credentials.factory.PrefectureCredentialFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * scope.get resolves from the scope passed in, falling back to its linked scopes. An Application
 * instance must be registered, or Koin throws when this definition is first requested. The
 * parameters holder is ignored here and in every function below, so values passed at injection
 * time have no effect.
 */
private fun createFileWriter(scope: Scope, parameters: ParametersHolder) = FileWriter(scope.get<Application>())

/**
 * This asks for the concrete FirebaseCrashAnalyticsImpl, not an interface. That class must be
 * registered under its own type, or this lookup fails even when an interface it implements is
 * bound.
 */
private fun createCrashAnalyticsManagerImpl(scope: Scope, parameters: ParametersHolder) = CrashAnalyticsManagerImpl(scope.get<FirebaseCrashAnalyticsImpl>())

/**
 * This resolves CrashAnalyticsManager by its interface type. The binding that supplies it is
 * therefore whatever is registered for that interface, which need not be
 * CrashAnalyticsManagerImpl.
 */
private fun createNotificationPushActionFactoryImpl(scope: Scope, parameters: ParametersHolder) = NotificationPushActionFactoryImpl(scope.get<SessionManager>(), scope.get<CrashAnalyticsManager>())

/**
 * Each use case pairs the shared CredentialsRepository with one factory looked up by its exact
 * class. A factory swapped for a subclass must still be registered under this class for the lookup
 * to match.
 */
private fun createAnmacUseCase(scope: Scope, parameters: ParametersHolder) = AnmacUseCase(scope.get<CredentialsRepository>(), scope.get<AnmacCredentialFactory>())

private fun createAnmacCredentialsUseCase(scope: Scope, parameters: ParametersHolder) = AnmacCredentialsUseCase(scope.get<CredentialsRepository>(), scope.get<AnmacCredentialsFactory>())

private fun createCredentialPrefectureUseCase(scope: Scope, parameters: ParametersHolder) = CredentialPrefectureUseCase(scope.get<CredentialsRepository>(), scope.get<PrefectureCredentialFactory>())

/**
 * NotaryCABACredentialFactory is imported from the feature.credentials package, not the factory
 * subpackage. Moving it means updating that import.
 */
private fun createCredentialNotaryCABAUseCase(scope: Scope, parameters: ParametersHolder) = CredentialNotaryCABAUseCase(scope.get<CredentialsRepository>(), scope.get<NotaryCABACredentialFactory>())

private fun createCredentialEnacomUseCase(scope: Scope, parameters: ParametersHolder) = CredentialEnacomUseCase(scope.get<CredentialsRepository>(), scope.get<EnacomCredentialFactory>())

private fun createCredentialEnacomRafUseCase(scope: Scope, parameters: ParametersHolder) = CredentialEnacomRafUseCase(scope.get<CredentialsRepository>(), scope.get<EnacomRafCredentialFactory>())

/**
 * Most credential factories here depend only on ResourcesProvider. Adding a constructor parameter
 * to one requires adding the matching scope.get call, or the constructor call no longer compiles.
 */
private fun createARTCredentialFactory(scope: Scope, parameters: ParametersHolder) = ARTCredentialFactory(scope.get<ResourcesProvider>())

private fun createAeronauticalCredentialFactory(scope: Scope, parameters: ParametersHolder) = AeronauticalCredentialFactory(scope.get<ResourcesProvider>())

private fun createAnmacCredentialFactory(scope: Scope, parameters: ParametersHolder) = AnmacCredentialFactory(scope.get<ResourcesProvider>())

private fun createAnmacCredentialsFactory(scope: Scope, parameters: ParametersHolder) = AnmacCredentialsFactory(scope.get<ResourcesProvider>())

/**
 * This resolves four dependencies in argument order. If any one is missing, construction stops at
 * that lookup and no CredentialLocalDataSource is built, so all four types must be resolvable from
 * this scope.
 */
private fun createCredentialLocalDataSource(scope: Scope, parameters: ParametersHolder) = CredentialLocalDataSource(scope.get<SmartDniManager>(), scope.get<SessionManager>(), scope.get<CrashAnalyticsManager>(), scope.get<CredentialsStatusFactory>())

private fun createCMACredentialFactory(scope: Scope, parameters: ParametersHolder) = CMACredentialFactory(scope.get<ResourcesProvider>())

private fun createCannabisCredentialFactory(scope: Scope, parameters: ParametersHolder) = CannabisCredentialFactory(scope.get<ResourcesProvider>())

private fun createChargesDetailFactory(scope: Scope, parameters: ParametersHolder) = ChargesDetailFactory(scope.get<ResourcesProvider>())

private fun createChargesDetailsNoPaymentsFactory(scope: Scope, parameters: ParametersHolder) = ChargesDetailsNoPaymentsFactory(scope.get<ResourcesProvider>())

private fun createChargesFactory(scope: Scope, parameters: ParametersHolder) = ChargesFactory(scope.get<ResourcesProvider>())

private fun createCovid19CredentialFactory(scope: Scope, parameters: ParametersHolder) = Covid19CredentialFactory(scope.get<ResourcesProvider>())

private fun createCriminalRecordsCredentialFactory(scope: Scope, parameters: ParametersHolder) = CriminalRecordsCredentialFactory(scope.get<ResourcesProvider>())

private fun createCudCredentialFactory(scope: Scope, parameters: ParametersHolder) = CudCredentialFactory(scope.get<ResourcesProvider>())

private fun createCuilCredentialFactory(scope: Scope, parameters: ParametersHolder) = CuilCredentialFactory(scope.get<ResourcesProvider>())

private fun createDniCredentialFactory(scope: Scope, parameters: ParametersHolder) = DniCredentialFactory(scope.get<ResourcesProvider>())

/**
 * This is the only definition that reaches CredentialsService. The service must be resolvable
 * wherever the remote data source is requested.
 */
private fun createCredentialsRemoteDataSource(scope: Scope, parameters: ParametersHolder) = CredentialsRemoteDataSource(scope.get<CredentialsService>())

private fun createDriverLicenseCredentialFactory(scope: Scope, parameters: ParametersHolder) = DriverLicenseCredentialFactory(scope.get<ResourcesProvider>())

private fun createEducationalDegreesCredentialFactory(scope: Scope, parameters: ParametersHolder) = EducationalDegreesCredentialFactory(scope.get<ResourcesProvider>())

private fun createEducationalDegreesCredentialsFactory(scope: Scope, parameters: ParametersHolder) = EducationalDegreesCredentialsFactory(scope.get<ResourcesProvider>())

private fun createEnacomCredentialFactory(scope: Scope, parameters: ParametersHolder) = EnacomCredentialFactory(scope.get<ResourcesProvider>())

private fun createEnacomRafCredentialFactory(scope: Scope, parameters: ParametersHolder) = EnacomRafCredentialFactory(scope.get<ResourcesProvider>())

/**
 * FreePassCredentialFactory also takes SessionManager. Unlike the other factories, it cannot be
 * built in a scope where only ResourcesProvider is available.
 */
private fun createFreePassCredentialFactory(scope: Scope, parameters: ParametersHolder) = FreePassCredentialFactory(scope.get<ResourcesProvider>(), scope.get<SessionManager>())

private fun createJobsCredentialFactory(scope: Scope, parameters: ParametersHolder) = JobsCredentialFactory(scope.get<ResourcesProvider>())

private fun createMedicalCoverageFactory(scope: Scope, parameters: ParametersHolder) = MedicalCoverageFactory(scope.get<ResourcesProvider>())

/**
 * MedicalLicenseCredentialFactory additionally needs CrashAnalyticsManager. Requesting it without
 * that binding fails at the second lookup, after ResourcesProvider has already been resolved.
 */
private fun createMedicalLicenseCredentialFactory(scope: Scope, parameters: ParametersHolder) = MedicalLicenseCredentialFactory(scope.get<ResourcesProvider>(), scope.get<CrashAnalyticsManager>())
