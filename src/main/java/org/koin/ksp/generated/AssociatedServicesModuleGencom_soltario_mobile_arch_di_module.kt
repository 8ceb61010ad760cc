package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.module.AssociatedServicesModule
import com.soltario.mobile.arch.features.services.AssociatedServicesRepository
import com.soltario.mobile.arch.features.services.domain.usecase.AssociateServiceUseCase
import com.soltario.mobile.arch.features.services.domain.usecase.AssociatedServiceUseCase
import com.soltario.mobile.arch.features.services.repository.local.AssociatedServicesLocalDataSource
import com.soltario.mobile.arch.features.services.repository.remote.AssociatedServicesRemoteDataSource
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * All definitions share one AssociatedServicesModule instance, created once when this module value
 * is first initialized.
 */
public val com_soltario_mobile_arch_di_module_AssociatedServicesModule: Module = module {
    val module = AssociatedServicesModule()

      // One instance per Koin container; it is built lazily on first request because
      // createdAtStart is false.
      single(
        qualifier = null,
        createdAtStart = false
      ) {
        // Needs a Retrofit registered under the "gateway" qualifier; an unqualified Retrofit will
        // not satisfy this lookup.
        module.service(get<Retrofit>(qualifier =
            StringQualifier(value="gateway")))
      }
      single(
        qualifier = null,
        createdAtStart = false
      ) {
        // Both data sources are factories, so this singleton holds the instances it received at
        // creation for its whole life.
        AssociatedServicesRepository(get<AssociatedServicesRemoteDataSource>(),get<AssociatedServicesLocalDataSource>())
      }
      factory(
        qualifier = null
      ) {
        // A new use case is created on every request, while the repository behind it stays shared.
        AssociateServiceUseCase(get<AssociatedServicesRepository>())
      }
      factory(
        qualifier = null
      ) {
        // Also resolvable as UseCase, so any other UseCase binding makes an unqualified UseCase
        // lookup ambiguous.
        AssociatedServiceUseCase(get<AssociatedServicesRepository>())
      }.bind(UseCase::class)
      factory(
        qualifier = null
      ) {
        AssociatedServicesLocalDataSource(get<SessionManager>())
      }.bind(BaseDataSource::class)
      factory(
        qualifier = null
      ) {
        AssociatedServicesRemoteDataSource(get<AssociatedCredentialServices>())
      }.bind(BaseDataSource::class)
  }

public val AssociatedServicesModule.module: Module
  get()  = com_soltario_mobile_arch_di_module_AssociatedServicesModule
