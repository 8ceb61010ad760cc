package org.koin.ksp.generated

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.crash.FirebaseCrashAnalyticsImpl
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.charges.repository.services.ChargesServices
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.credential.remote.CredentialsRemoteDataSource
import com.soltario.mobile.arch.features.election.ElectionRepository
import com.soltario.mobile.arch.features.election.repository.mapper.ElectionFactory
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
import com.soltario.mobile.arch.features.home.SectionsRepository
import com.soltario.mobile.arch.features.home.repository.SectionsLocalDataSource
import com.soltario.mobile.arch.features.home.repository.SectionsRemoteDataSource
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import com.soltario.mobile.arch.features.splash.domain.userCase.SplashUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.CancelTurnsUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnDetailsUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.FilingUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.InsuranceUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleActivateUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleEnableDriverUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleUseCase
import com.soltario.mobile.arch.features.vubiometric.domain.usecase.VuBiometricValidationUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadCovidCertificateUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadInsuranceUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSonCudUseCase
import com.soltario.mobile.feature.credentials.domain.download.DownloadSymbolUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonUseCase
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
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

// Definition bodies of the default Koin module: each builds one view model, use case,
// repository or data source from the scope's dependencies.

private fun provideSonAddViewModel(scope: Scope, params: ParametersHolder): SonAddViewModel =
	SonAddViewModel(scope.get<com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase>())

/**
 * Registering the implementation type alone does not make it resolvable as CrashAnalyticsManager;
 * CredentialsRepository asks for that interface, so a binding for it must exist.
 */
private fun provideFirebaseCrashAnalytics(scope: Scope, params: ParametersHolder): FirebaseCrashAnalyticsImpl =
	FirebaseCrashAnalyticsImpl(scope.get<SessionManager>())

/**
 * All home section use cases share the one SectionsRepository definition, so its lifetime (single
 * or factory) decides whether they share state.
 */
private fun provideChargesUseCase(scope: Scope, params: ParametersHolder): ChargesUseCase =
	ChargesUseCase(scope.get<SectionsRepository>())

/**
 * The two download use cases are passed after the list use case; swapping
 * DownloadCovidCertificateUseCase and DownloadSonCudUseCase would not compile, because the types
 * differ.
 */
private fun provideSonCredentialsViewModel(scope: Scope, params: ParametersHolder): SonCredentialsViewModel =
	SonCredentialsViewModel(
		scope.get<AllSonsCredentialsUseCase>(),
		scope.get<DownloadCovidCertificateUseCase>(),
		scope.get<DownloadSonCudUseCase>()
	)

/**
 * SonDetailsViewModel takes the sons-domain SonsUseCase by its full name, not the home-domain
 * SonsUseCase built further down.
 */
private fun provideSonDetailsViewModel(scope: Scope, params: ParametersHolder): SonDetailsViewModel =
	SonDetailsViewModel(
		scope.get<SonDetailFactory>(),
		scope.get<com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase>()
	)

private fun provideSonsViewModel(scope: Scope, params: ParametersHolder): SonsViewModel =
	SonsViewModel(scope.get<com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase>())

private fun provideSonVaccinesViewModel(scope: Scope, params: ParametersHolder): SonVaccinesViewModel =
	SonVaccinesViewModel(scope.get<VaccineSonUseCase>())

private fun provideSplashViewModel(scope: Scope, params: ParametersHolder): SplashViewModel =
	SplashViewModel(scope.get<SplashUseCase>())

private fun provideTurnsViewModel(scope: Scope, params: ParametersHolder): TurnsViewModel =
	TurnsViewModel(scope.get<com.soltario.mobile.arch.features.turns.domain.usecase.TurnsUseCase>())

private fun provideTurnDetailsViewModel(scope: Scope, params: ParametersHolder): TurnDetailsViewModel =
	TurnDetailsViewModel(
		scope.get<CancelTurnsUseCase>(),
		scope.get<TurnDetailsUseCase>()
	)

/**
 * MyVehiclesViewModel and MyVehiclesDetailViewModel each fetch VehicleUseCase from the scope;
 * whether they get one shared instance depends on how that definition is registered.
 */
private fun provideMyVehiclesViewModel(scope: Scope, params: ParametersHolder): MyVehiclesViewModel =
	MyVehiclesViewModel(
		scope.get<AllVehicleCredentialsUseCase>(),
		scope.get<VehicleUseCase>(),
		scope.get<DownloadSymbolUseCase>()
	)

private fun provideVehicleCredentialViewModel(scope: Scope, params: ParametersHolder): VehicleCredentialViewModel =
	VehicleCredentialViewModel(scope.get<VehicleActivateUseCase>())

// The string and boolean values come from the parameters passed when the view model is requested.
private fun provideMyVehiclesDetailViewModel(scope: Scope, params: ParametersHolder): MyVehiclesDetailViewModel {
	// Parameters are matched by type, so the caller must pass one String and one Boolean; a
	// missing one fails here with DefinitionParameterException before any dependency is resolved.
	val stringValue = params.getOrNull<String>(String::class)
		?: throw DefinitionParameterException("No value found for type '" + String::class.getFullName() + "'")
	// Only one Boolean is read, so if two are passed, which one is matched depends on how
	// ParametersHolder resolves by type, not on which parameter the caller meant.
	val booleanValue = params.getOrNull<Boolean>(Boolean::class)
		?: throw DefinitionParameterException("No value found for type '" + Boolean::class.getFullName() + "'")
	// Each scope.get fails with a Koin resolution error if the type has no definition; the
	// parameter checks above run first, so a bad call reports the missing parameter instead.
	val filingUseCase = scope.get<FilingUseCase>()
	val insuranceUseCase = scope.get<InsuranceUseCase>()
	val vehicleUseCase = scope.get<VehicleUseCase>()
	val downloadInsuranceUseCase = scope.get<DownloadInsuranceUseCase>()
	// The argument order must match the constructor: the String and Boolean taken from params come
	// first, then the four use cases from the scope.
	return MyVehiclesDetailViewModel(stringValue, booleanValue, filingUseCase, insuranceUseCase, vehicleUseCase, downloadInsuranceUseCase)
}

private fun provideCredentialsStatusUseCase(scope: Scope, params: ParametersHolder): CredentialsStatusUseCase =
	CredentialsStatusUseCase(scope.get<CredentialsRepository>())

private fun provideVehicleEnableDriverViewModel(scope: Scope, params: ParametersHolder): VehicleEnableDriverViewModel =
	VehicleEnableDriverViewModel(scope.get<VehicleEnableDriverUseCase>())

private fun provideVuBiometricValidationViewModel(scope: Scope, params: ParametersHolder): VuBiometricValidationViewModel =
	VuBiometricValidationViewModel(scope.get<VuBiometricValidationUseCase>())

private fun provideDocumentsUseCase(scope: Scope, params: ParametersHolder): DocumentsUseCase =
	DocumentsUseCase(scope.get<SectionsRepository>())

private fun provideHealthUseCase(scope: Scope, params: ParametersHolder): HealthUseCase =
	HealthUseCase(scope.get<SectionsRepository>())

private fun provideJobsUseCase(scope: Scope, params: ParametersHolder): JobsUseCase =
	JobsUseCase(scope.get<SectionsRepository>())

private fun provideProcedureUseCase(scope: Scope, params: ParametersHolder): ProcedureUseCase =
	ProcedureUseCase(scope.get<SectionsRepository>())

/**
 * This SonsUseCase is the home-domain class imported at the top; the sons view models ask for the
 * fully qualified sons-domain SonsUseCase, which is a different type.
 */
private fun provideSonsUseCase(scope: Scope, params: ParametersHolder): SonsUseCase =
	SonsUseCase(scope.get<SectionsRepository>())

/**
 * This TurnsUseCase is the home-domain one, while TurnsViewModel asks for the turns-domain
 * TurnsUseCase by its full name, so a second definition is needed for that type.
 */
private fun provideTurnsUseCase(scope: Scope, params: ParametersHolder): TurnsUseCase =
	TurnsUseCase(scope.get<SectionsRepository>())

private fun provideVehiclesUseCase(scope: Scope, params: ParametersHolder): VehiclesUseCase =
	VehiclesUseCase(scope.get<SectionsRepository>())

/**
 * The ElectionFactory is taken from the scope, not created here, so it needs its own definition.
 */
private fun provideVotingInfoUseCase(scope: Scope, params: ParametersHolder): VotingInfoUseCase =
	VotingInfoUseCase(
		scope.get<ElectionRepository>(),
		scope.get<ElectionFactory>()
	)

/**
 * Needs four definitions, both data sources, the crash manager and the session manager; a missing
 * one throws here on first resolution, not at startup.
 */
private fun provideCredentialsRepository(scope: Scope, params: ParametersHolder): CredentialsRepository =
	CredentialsRepository(
		scope.get<CredentialsRemoteDataSource>(),
		scope.get<CredentialLocalDataSource>(),
		scope.get<CrashAnalyticsManager>(),
		scope.get<SessionManager>()
	)

/**
 * The constructor takes no arguments, so this definition needs nothing from the scope.
 */
private fun provideSectionsLocalDataSource(scope: Scope, params: ParametersHolder): SectionsLocalDataSource =
	SectionsLocalDataSource()

/**
 * The service dependencies go in the order SonsServices then ChargesServices, matching the
 * constructor parameters.
 */
private fun provideSectionsRemoteDataSource(scope: Scope, params: ParametersHolder): SectionsRemoteDataSource =
	SectionsRemoteDataSource(
		scope.get<SonsServices>(),
		scope.get<ChargesServices>()
	)
