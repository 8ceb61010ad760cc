/*
 * Registers the splash feature's objects with Koin, so a request for SplashUseCase builds a
 * repository over a remote and a local data source. Only SplashService is shared; every other
 * object is made anew per request. The crash analytics manager and the "gateway" Retrofit come
 * from other modules, which must be loaded with this one before anything here is resolved.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.di.module.SplashModule
import com.soltario.mobile.arch.features.splash.domain.userCase.SplashUseCase
import com.soltario.mobile.arch.features.splash.repository.SplashRepository
import com.soltario.mobile.arch.features.splash.repository.local.SplashLocalDataSource
import com.soltario.mobile.arch.features.splash.repository.remote.SplashRemoteDataSource
import com.soltario.mobile.arch.features.splash.repository.services.SplashService
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

public val com_soltario_mobile_arch_di_module_SplashModule: Module = module {
    // Created once, when this module value is initialized, and reused by every later construction
    // of the service.
    val __module_ctor_free: SplashModule = SplashModule()
    // A single, so all remote data sources share one service instance.
    single { createSplashService(__module_ctor_free, this, it) }
    // A factory returns a fresh object on every get, and bind lets the use case also be found as
    // UseCase.
    factory { createSplashUseCase(this, it) } bind UseCase::class
    factory { createSplashRepository(this, it) }
    factory { createSplashLocalDataSource(this, it) } bind BaseDataSource::class
    factory { createSplashRemoteDataSource(this, it) } bind BaseDataSource::class
}
/**
 * Ignores its receiver, so every SplashModule instance yields this same Module object.
 */
public val SplashModule.module: Module get() = com_soltario_mobile_arch_di_module_SplashModule

// The service is built from the Retrofit instance registered under the "gateway" qualifier.
private fun createSplashService(__module_ctor_free: SplashModule, _koin_scope: Scope, _params: ParametersHolder): SplashService = __module_ctor_free.service(
    _koin_scope.get<Retrofit>(qualifier = StringQualifier("gateway"))
)

private fun createSplashUseCase(_koin_scope: Scope, _params: ParametersHolder): SplashUseCase = SplashUseCase(
    _koin_scope.get<SplashRepository>(qualifier = null)
)

/**
 * Example: one get of SplashUseCase builds four new objects (use case, repository, remote and
 * local source) but reuses the single service.
 */
private fun createSplashRepository(_koin_scope: Scope, _params: ParametersHolder): SplashRepository = SplashRepository(
    _koin_scope.get<CrashAnalyticsManager>(qualifier = null),
    _koin_scope.get<SplashRemoteDataSource>(qualifier = null),
    _koin_scope.get<SplashLocalDataSource>(qualifier = null)
)

private fun createSplashLocalDataSource(_koin_scope: Scope, _params: ParametersHolder): SplashLocalDataSource = SplashLocalDataSource()

private fun createSplashRemoteDataSource(_koin_scope: Scope, _params: ParametersHolder): SplashRemoteDataSource = SplashRemoteDataSource(
    _koin_scope.get<SplashService>(qualifier = null)
)
