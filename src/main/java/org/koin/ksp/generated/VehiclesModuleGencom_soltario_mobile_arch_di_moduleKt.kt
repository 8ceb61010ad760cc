/*
 * Wires the vehicles feature into Koin. A Retrofit-backed VehiclesService feeds
 * MyVehiclesRemoteDataSource, which builds the one shared MyVehiclesRepository together with
 * credential, crash and session collaborators. That repository backs six use cases, and five of
 * them also take a mapping factory. Retrofit, CredentialLocalDataSource, CrashAnalyticsManager,
 * SessionManager and ResourcesProvider must come from other modules loaded into the same
 * container. Lookups run only when an instance is requested, so the order of declarations inside
 * the block does not matter.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.module.VehiclesModule
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.vehicles.domain.usecase.FilingUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.InsuranceUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.MyVehiclesUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleActivateUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleEnableDriverUseCase
import com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleUseCase
import com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository
import com.soltario.mobile.arch.features.vehicles.repository.mapper.MyVehiclesFactory
import com.soltario.mobile.arch.features.vehicles.repository.mapper.VehicleEnableDriversFactory
import com.soltario.mobile.arch.features.vehicles.repository.remote.MyVehiclesRemoteDataSource
import com.soltario.mobile.arch.features.vehicles.repository.services.VehiclesService
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Ignores its receiver and returns the single top-level Module below, so every VehiclesModule
 * instance yields the same definitions.
 */
public val VehiclesModule.`module`: Module
  get() = com_soltario_mobile_arch_di_module_VehiclesModule

/**
 * With createdAtStart false, the one single here is not built at container start; the repository
 * is created on its first request.
 */
public val com_soltario_mobile_arch_di_module_VehiclesModule: Module = module(createdAtStart =
    false) {
  // Created once when this property is initialized, then reused every time the service factory
  // calls provideService.
  val moduleInstance = VehiclesModule()
  // The service is built from the Retrofit instance registered under the "gateway" qualifier
  val definitionFunction0 = { scope: Scope, it: ParametersHolder ->
      moduleInstance.provideService(scope.get<Retrofit>(StringQualifier("gateway")))
    }
  // As a factory, each request calls provideService again and returns a new service.
  factory<VehiclesService>(definition = definitionFunction0)
  val definitionFunction1 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.repository.MyVehiclesRepository(
          scope.get<MyVehiclesRemoteDataSource>(), 
          scope.get<CredentialLocalDataSource>(), 
          scope.get<CrashAnalyticsManager>(), 
          scope.get<SessionManager>()
      )
    }
  // The only single in this module: every use case below receives this same repository, along with
  // the remote data source and service it captured when first built.
  single<MyVehiclesRepository>(definition = definitionFunction1)
  val definitionFunction2 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.domain.usecase.FilingUseCase(
          scope.get<MyVehiclesRepository>(), 
          scope.get<MyVehiclesFactory>()
      )
    }
  // bind also registers each use case under UseCase, so it can be resolved by that type as well as
  // by its own.
  factory<FilingUseCase>(definition = definitionFunction2) bind UseCase::class
  val definitionFunction3 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.domain.usecase.InsuranceUseCase(
          scope.get<MyVehiclesRepository>(), 
          scope.get<MyVehiclesFactory>()
      )
    }
  factory<InsuranceUseCase>(definition = definitionFunction3) bind UseCase::class
  val definitionFunction4 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.domain.usecase.MyVehiclesUseCase(
          scope.get<MyVehiclesRepository>(), 
          scope.get<MyVehiclesFactory>()
      )
    }
  factory<MyVehiclesUseCase>(definition = definitionFunction4) bind UseCase::class
  val definitionFunction5 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleActivateUseCase(
          scope.get<MyVehiclesRepository>()
      )
    }
  // The only use case here built without a mapping factory.
  factory<VehicleActivateUseCase>(definition = definitionFunction5) bind UseCase::class
  val definitionFunction6 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleEnableDriverUseCase(
          scope.get<MyVehiclesRepository>(), 
          scope.get<VehicleEnableDriversFactory>()
      )
    }
  // Takes VehicleEnableDriversFactory where the other mapper-using use cases take
  // MyVehiclesFactory.
  factory<VehicleEnableDriverUseCase>(definition = definitionFunction6) bind UseCase::class
  val definitionFunction7 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.domain.usecase.VehicleUseCase(
          scope.get<MyVehiclesRepository>(), 
          scope.get<MyVehiclesFactory>()
      )
    }
  factory<VehicleUseCase>(definition = definitionFunction7) bind UseCase::class
  val definitionFunction8 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.repository.mapper.MyVehiclesFactory(
          scope.get<ResourcesProvider>(), 
          scope.get<CrashAnalyticsManager>()
      )
    }
  // A fresh mapper is built for each use case that requests one, so mappers are never shared
  // between use cases.
  factory<MyVehiclesFactory>(definition = definitionFunction8) bind Mapper::class
  val definitionFunction9 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.repository.mapper.VehicleEnableDriversFactory(scope.get<ResourcesProvider>())
    }
  factory<VehicleEnableDriversFactory>(definition = definitionFunction9) bind Mapper::class
  val definitionFunction10 = { scope: Scope, it: ParametersHolder ->
      com.soltario.mobile.arch.features.vehicles.repository.remote.MyVehiclesRemoteDataSource(scope.get<VehiclesService>())
    }
  // Each request builds a new data source, but the single repository requests one only once and
  // keeps it.
  factory<MyVehiclesRemoteDataSource>(definition = definitionFunction10) bind BaseDataSource::class
}
