/*
 * Builds a Koin module for associated services. A gateway Retrofit feeds
 * AssociatedServicesModule.service. The remote data source takes AssociatedCredentialServices and
 * the local one takes SessionManager. Both data sources feed one repository, and two use cases are
 * built on that repository. Singles are built once on first request; factories are built again on
 * every request.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

public val com_soltario_mobile_arch_di_module_AssociatedServicesModule: Module = module {
    // Created once, when this module value is initialised, and used by the service definition
    // below.
    val module = AssociatedServicesModule()

      single(
        qualifier = null,
        createdAtStart = false
      ) {
        // Needs a Retrofit registered under the string qualifier gateway; if none is registered,
        // resolution fails the first time this single is requested.
        module.service(get<Retrofit>(qualifier =
            StringQualifier(value="gateway")))
      }
      single(
        qualifier = null,
        createdAtStart = false
      ) {
        // Only one repository exists per container, so the remote and local data source factories
        // are resolved just once for it.
        createAssociatedServicesRepository(this, it)
      }
      factory(
        qualifier = null
      ) {
        createAssociateServiceUseCase(this, it)
      }
      // Also registered under UseCase, so it can be resolved by that type.
      factory(
        qualifier = null
      ) {
        createAssociatedServiceUseCase(this, it)
      }.bind(UseCase::class)
      // Both data sources bind BaseDataSource as a secondary type, so getAll<BaseDataSource>()
      // returns both of them.
      factory(
        qualifier = null
      ) {
        createAssociatedServicesLocalDataSource(this, it)
      }.bind(BaseDataSource::class)
      factory(
        qualifier = null
      ) {
        createAssociatedServicesRemoteDataSource(this, it)
      }.bind(BaseDataSource::class)
  }

/**
 * Ignores its receiver, so every AssociatedServicesModule instance yields the same Module value.
 */
public val AssociatedServicesModule.module: Module
  get()  = com_soltario_mobile_arch_di_module_AssociatedServicesModule

/**
 * Pulls both data sources from the scope. _params is ignored here, as in the other create
 * functions below.
 */
fun createAssociatedServicesRepository(_koin_scope: Scope, _params: ParametersHolder): AssociatedServicesRepository =
    AssociatedServicesRepository(_koin_scope.get<AssociatedServicesRemoteDataSource>(),_koin_scope.get<AssociatedServicesLocalDataSource>())

fun createAssociateServiceUseCase(_koin_scope: Scope, _params: ParametersHolder): AssociateServiceUseCase =
    AssociateServiceUseCase(_koin_scope.get<AssociatedServicesRepository>())

fun createAssociatedServiceUseCase(_koin_scope: Scope, _params: ParametersHolder): AssociatedServiceUseCase =
    AssociatedServiceUseCase(_koin_scope.get<AssociatedServicesRepository>())

fun createAssociatedServicesLocalDataSource(_koin_scope: Scope, _params: ParametersHolder): AssociatedServicesLocalDataSource =
    AssociatedServicesLocalDataSource(_koin_scope.get<SessionManager>())

fun createAssociatedServicesRemoteDataSource(_koin_scope: Scope, _params: ParametersHolder): AssociatedServicesRemoteDataSource =
    AssociatedServicesRemoteDataSource(_koin_scope.get<AssociatedCredentialServices>())
