/*
 * Registers the turns feature with Koin: three use cases read through a shared TurnsRepository,
 * which calls the service through a remote data source, and two factories map results. The service
 * and the repository are singletons, and everything else is created per request. ResourcesProvider
 * and the "gateway" Retrofit must come from another loaded module.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.di.module.TurnsModule
import com.soltario.mobile.arch.features.turns.domain.usecase.CancelTurnsUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnDetailsUseCase
import com.soltario.mobile.arch.features.turns.domain.usecase.TurnsUseCase
import com.soltario.mobile.arch.features.turns.factory.TurnDetailsFactory
import com.soltario.mobile.arch.features.turns.repository.TurnsRepository
import com.soltario.mobile.arch.features.turns.repository.mapper.TurnsFactory
import com.soltario.mobile.arch.features.turns.repository.remote.TurnsRemoteDataSource
import com.soltario.mobile.arch.features.turns.repository.services.TurnsService
import com.soltario.mobile.feature.credentials.factory.CredentialFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

public val com_soltario_mobile_arch_di_module_TurnsModule: Module = module {
    // Instantiated once when this module value is built, and used only by the service definition.
    val __module_ctor_free: TurnsModule = TurnsModule()
    single { createTurnsService(__module_ctor_free, this, it) }
    // As a single, the repository keeps the first remote data source it receives, so that factory
    // effectively runs once.
    single { createTurnsRepository(this, it) }
    // Each bind adds UseCase as a second type, so several definitions here share that type.
    factory { createTurnsUseCase(this, it) } bind UseCase::class
    factory { createTurnDetailsUseCase(this, it) } bind UseCase::class
    factory { createCancelTurnsUseCase(this, it) } bind UseCase::class
    // TurnDetailsFactory and TurnsFactory are both also exposed as CredentialFactory.
    factory { createTurnDetailsFactory(this, it) } bind CredentialFactory::class
    factory { createTurnsFactory(this, it) } bind CredentialFactory::class
    factory { createTurnsRemoteDataSource(this, it) } bind BaseDataSource::class
}
/**
 * Returns this same Module whatever TurnsModule instance it is read on.
 */
public val TurnsModule.module: Module get() = com_soltario_mobile_arch_di_module_TurnsModule

// The service is built from the Retrofit instance registered under the "gateway" qualifier.
private fun createTurnsService(__module_ctor_free: TurnsModule, _koin_scope: Scope, _params: ParametersHolder): TurnsService = __module_ctor_free.service(
    _koin_scope.get<Retrofit>(qualifier = StringQualifier("gateway"))
)

private fun createTurnsRepository(_koin_scope: Scope, _params: ParametersHolder): TurnsRepository = TurnsRepository(
    _koin_scope.get<TurnsRemoteDataSource>(qualifier = null)
)

/**
 * Example: requesting TurnsUseCase twice gives two use cases and two TurnsFactory objects, but
 * both hold the same repository.
 */
private fun createTurnsUseCase(_koin_scope: Scope, _params: ParametersHolder): TurnsUseCase = TurnsUseCase(
    _koin_scope.get<TurnsRepository>(qualifier = null),
    _koin_scope.get<TurnsFactory>(qualifier = null)
)

private fun createTurnDetailsUseCase(_koin_scope: Scope, _params: ParametersHolder): TurnDetailsUseCase = TurnDetailsUseCase(
    _koin_scope.get<TurnsRepository>(qualifier = null),
    _koin_scope.get<TurnDetailsFactory>(qualifier = null)
)

private fun createCancelTurnsUseCase(_koin_scope: Scope, _params: ParametersHolder): CancelTurnsUseCase = CancelTurnsUseCase(
    _koin_scope.get<TurnsRepository>(qualifier = null)
)

private fun createTurnDetailsFactory(_koin_scope: Scope, _params: ParametersHolder): TurnDetailsFactory = TurnDetailsFactory()

/**
 * If no loaded module declares a ResourcesProvider, resolving TurnsFactory fails, and so does
 * resolving TurnsUseCase.
 */
private fun createTurnsFactory(_koin_scope: Scope, _params: ParametersHolder): TurnsFactory = TurnsFactory(
    _koin_scope.get<ResourcesProvider>(qualifier = null)
)

/**
 * Runs when the repository singleton is first built, not on every use-case request.
 */
private fun createTurnsRemoteDataSource(_koin_scope: Scope, _params: ParametersHolder): TurnsRemoteDataSource = TurnsRemoteDataSource(
    _koin_scope.get<TurnsService>(qualifier = null)
)
