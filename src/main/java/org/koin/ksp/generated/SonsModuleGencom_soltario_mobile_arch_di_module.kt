/*
 * Wires the sons feature into Koin, from the service built on the gateway Retrofit, through the
 * remote data source that wraps it, to the repository that adds credential, crash and session
 * components. The use case then pairs that repository with SonsFactory. Singles are created once
 * and shared, while factories are rebuilt on every request.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.commons.ResourcesProvider
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.module.SonsModule
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.sons.SonsRepository
import com.soltario.mobile.arch.features.sons.domain.usecase.SonsUseCase
import com.soltario.mobile.arch.features.sons.repository.local.SonsLocalDataSource
import com.soltario.mobile.arch.features.sons.repository.mapper.SonsFactory
import com.soltario.mobile.arch.features.sons.repository.remote.SonsRemoteDataSource
import com.soltario.mobile.arch.features.sons.repository.services.SonsServices
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

// --- Module Definition ---
public val com_soltario_mobile_arch_di_module_SonsModule: Module = module {
    val moduleInstance = SonsModule()
    // The "gateway" qualifier selects the Retrofit registered under that name, and resolution
    // fails if none is.
    single<SonsServices> { moduleInstance.service(get<Retrofit>(StringQualifier("gateway"))) }
    // The repository is built once on first request, so the factory-made remote data source it
    // receives is created only once for it.
    single<SonsRepository> {
        SonsRepository(
            get<SonsRemoteDataSource>(),
            get<CredentialLocalDataSource>(),
            get<CrashAnalyticsManager>(),
            get<SessionManager>()
        )
    }
    // bind also registers each factory under its base type, so lookups of that type, such as
    // getAll, include it.
    factory<SonsUseCase> { SonsUseCase(get<SonsRepository>(), get<SonsFactory>()) } bind UseCase::class
    factory<SonsLocalDataSource> { SonsLocalDataSource(get<CrashAnalyticsManager>()) } bind BaseDataSource::class
    factory<SonsFactory> { SonsFactory(get<ResourcesProvider>()) } bind Mapper::class
    factory<SonsRemoteDataSource> { SonsRemoteDataSource(get<SonsServices>()) } bind BaseDataSource::class
}

// --- Extension Properties ---
/**
 * Generated from [SonsModule].
 */
public val SonsModule.module: Module
    get() = com_soltario_mobile_arch_di_module_SonsModule
