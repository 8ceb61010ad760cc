package org.koin.ksp.generated

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry here resolves its constructor arguments by type with get(null, null), meaning no
 * qualifier and no parameters; if two definitions of the same type are registered anywhere in the
 * loaded modules, Koin uses the last one loaded unless overriding is disabled, in which case
 * startup fails.
 */
public val defaultModule: Module = module {
//  Covid19SonUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase> {
      // factory builds a new Covid19SonUseCase on every injection, so the use case must hold no
      // state that callers expect to share; both arguments must be resolvable when it is first
      // injected, not at module load.
      com.soltario.mobile.feature.credentials.domain.usecase.Covid19SonUseCase(get(null, null), get(null, null))
  }
//  MedicalCoverageUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.MedicalCoverageUseCase(get(null, null), get(null, null))
  }
//  NotificationPushManagerImpl
  single<com.soltario.mobile.arch.app.notification.command.NotificationPushManagerImpl> { com.soltario.mobile.arch.app.notification.command.NotificationPushManagerImpl(get(null, null), get(null, null)) }
//  TransplantedUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.TransplantedUseCase(get(null, null), get(null, null))
  }
//  VaccineInformation
  factory<com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation> {
      com.soltario.mobile.feature.credentials.domain.usecase.VaccineInformation(get(null, null), get(null, null))
  }
//  VaccineSonInformation
  factory<com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation> {
      com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonInformation(get(null, null), get(null, null))
  }
//  MedicalPrescriptionUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionUseCase(get(null, null), get(null, null))
  }
//  MedicalPrescriptionsUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionsUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionsUseCase(get(null, null), get(null, null))
  }
//  MedicalPrescriptionDetailUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionDetailUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.MedicalPrescriptionDetailUseCase(get(null, null), get(null, null))
  }
//  CUILCredentialUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.CUILCredentialUseCase(get(null, null), get(null, null))
  }
//  JobsCredentialUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.JobsCredentialUseCase(get(null, null), get(null, null))
  }
//  ARTCredentialUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.ARTCredentialUseCase(get(null, null), get(null, null))
  }
//  SymbolCredentialUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.SymbolCredentialUseCase(get(null, null), get(null, null))
  }
//  TokenProviders
  single<com.soltario.mobile.arch.app.security.TokenProviders> { com.soltario.mobile.arch.app.security.TokenProviders() }
//  FreePassUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.FreePassUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.FreePassUseCase(get(null, null), get(null, null))
  }
//  SonFreePassUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.SonFreePassUseCase(get(null, null), get(null, null))
  }
//  OrganDonationUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.OrganDonationUseCase(get(null, null), get(null, null))
  }
//  MedullaDonationUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedullaDonationUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.MedullaDonationUseCase(get(null, null), get(null, null))
  }
//  ProcedureUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.ProcedureUseCase(get(null, null), get(null, null))
  }
//  ProcedureSymbolUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSymbolUseCase(get(null, null), get(null, null))
  }
//  ProcedureFreePassUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.ProcedureFreePassUseCase(get(null, null), get(null, null))
  }
//  ProcedureSubsidyApplicationUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.ProcedureSubsidyApplicationUseCase(get(null, null), get(null, null))
  }
//  EducationalDegreesUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesUseCase(get(null, null), get(null, null))
  }
//  EducationalDegreesCredentialsUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesCredentialsUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.EducationalDegreesCredentialsUseCase(get(null, null), get(null, null))
  }
//  PublicLawyersPBACredentialFactory
  factory<com.soltario.mobile.feature.credentials.factory.PublicLawyersPBACredentialFactory> {
      // Unlike the use cases, this factory takes only one dependency; changing its constructor
      // arity requires changing this call to match or resolution fails at runtime, not at compile
      // time.
      com.soltario.mobile.feature.credentials.factory.PublicLawyersPBACredentialFactory(get(null, null))
  }
//  CredentialImageUseCase
  factory<com.soltario.mobile.feature.credentials.domain.images.CredentialImageUseCase> {
      // Built with no dependencies and as a factory, so each injection point receives its own
      // instance.
      com.soltario.mobile.feature.credentials.domain.images.CredentialImageUseCase()
  }
//  CannabisUseCase
  factory<com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase> {
      com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase(get(null, null), get(null, null))
  }
//  EnacomRafCredentialFactory
  factory<com.soltario.mobile.feature.credentials.factory.EnacomRafCredentialFactory> {
      com.soltario.mobile.feature.credentials.factory.EnacomRafCredentialFactory(get(null, null))
  }
//  MyHealthViewModel
  viewModel<com.soltario.mobile.feature.health.main.MyHealthViewModel> { com.soltario.mobile.feature.health.main.MyHealthViewModel(get(null, null)) }
//  SectionsLocalDataSource
  factory<com.soltario.mobile.arch.features.home.repository.SectionsLocalDataSource> { com.soltario.mobile.arch.features.home.repository.SectionsLocalDataSource(get(null, null), get(null, null)) }
}
