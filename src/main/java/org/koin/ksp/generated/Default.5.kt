package org.koin.ksp.generated

import com.soltario.mobile.arch.features.home.SectionsRepository
import com.soltario.mobile.arch.features.vubiometric.VuBiometricValidationRepository
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.AllCredentialsUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CUDUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CmaCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.Covid19UseCase
import com.soltario.mobile.feature.credentials.domain.usecase.CriminalRecordsCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DNICredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.DriverLicenseUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesSectionUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.MyVehiclesAnnouncementUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.NauticalCredentialUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersCABAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersGBAUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonUseCase
import com.soltario.mobile.feature.credentials.domain.usecase.VaccineUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module wiring repositories and credential use cases. Each get() is resolved by type at
 * creation time, so every constructor parameter type must have a definition in some loaded module
 * or resolution throws when the instance is first requested, not when the module loads.
 */
public val defaultModule: Module = module {

  // Single: one instance per Koin application, created lazily on first request and then shared by
  // every consumer, so any state it holds is shared too.
  single<com.soltario.mobile.arch.features.home.SectionsRepository> {
    SectionsRepository(
      get(),
      get()
    )
  }

  // Single with five dependencies resolved by type in constructor order; two parameters of the
  // same type would receive the same definition unless qualifiers are added.
  single<com.soltario.mobile.arch.features.vubiometric.VuBiometricValidationRepository> {
    VuBiometricValidationRepository(
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }

  // Factory definitions: a new use case is built on every injection, so none keeps state between
  // callers.
  factory<com.soltario.mobile.feature.credentials.domain.usecase.DNICredentialUseCase> { DNICredentialUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.CriminalRecordsCredentialUseCase> { CriminalRecordsCredentialUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.NauticalCredentialUseCase> { NauticalCredentialUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalSectionUseCase> { AeronauticalSectionUseCase(get(), get()) }

  // Unlike its neighbours this constructor takes a single dependency; changing its signature
  // requires updating this call to match.
  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesSectionUseCase> { MedicalLicensesSectionUseCase(get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.AeronauticalCredentialUseCase> { AeronauticalCredentialUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.CmaCredentialUseCase> { CmaCredentialUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.MedicalLicensesCredentialUseCase> { MedicalLicensesCredentialUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.DriverLicenseUseCase> { DriverLicenseUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.MyVehiclesAnnouncementUseCase> { MyVehiclesAnnouncementUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.VaccineUseCase> { VaccineUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.VaccineSonUseCase> { VaccineSonUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.CannabisUseCase> { CannabisUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.CUDUseCase> { CUDUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersCABAUseCase> { PublicLawyersCABAUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.PublicLawyersGBAUseCase> { PublicLawyersGBAUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.CUDSonUseCase> { CUDSonUseCase(get(), get()) }

  factory<com.soltario.mobile.feature.credentials.domain.usecase.Covid19UseCase> { Covid19UseCase(get(), get()) }

  // Factory, so each injection builds a new instance and calls get() 17 times; those resolving to
  // factory definitions also yield fresh objects, while singles are shared. The argument count
  // must match the constructor's parameter count exactly.
  factory<com.soltario.mobile.feature.credentials.domain.usecase.AllCredentialsUseCase> {
    AllCredentialsUseCase(
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }
}
