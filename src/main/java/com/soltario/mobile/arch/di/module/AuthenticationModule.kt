/*
 * Builds the authentication graph in the Koin DSL. The Retrofit service from the "ID" instance
 * feeds the remote data source, and that source, the mappers, SessionManager, JwtGenerator and
 * CrashAnalyticsManager build the one AuthenticatorRepository that the use cases wrap. Every
 * definition here except the repository is a factory, so each resolution makes a new object. The
 * repository is built once, on first request, and keeps the instances it received then.
 */
package com.soltario.mobile.arch.di.module

import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.security.JwtGenerator
import com.soltario.mobile.arch.app.security.TokenProviders
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationEnableBiometricUseCase
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationRefreshTokenUseCase
import com.soltario.mobile.arch.features.authentication.domain.usecase.AuthenticationUserInfoUseCase
import com.soltario.mobile.arch.features.authentication.repository.AuthenticatorRepository
import com.soltario.mobile.arch.features.authentication.repository.locale.AuthenticatorLocalDataSource
import com.soltario.mobile.arch.features.authentication.repository.mappers.AuthenticationMappers
import com.soltario.mobile.arch.features.authentication.repository.remote.AuthenticatorRemoteDataSource
import com.soltario.mobile.arch.features.authentication.repository.services.AuthenticationService
import com.soltario.mobile.arch.features.services.repository.services.AssociatedCredentialServices
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * The authentication services, use cases, data sources, mappers, JwtGenerator and repository.
 */
val authenticationModule = org.koin.dsl.module {
    factory {
        // This uses the "ID" Retrofit, not "gateway", so the service's relative paths resolve
        // against that base URL; each resolution creates a new proxy.
        get<Retrofit>(named("ID")).create(AuthenticationService::class.java)
    }
    // The three use cases each wrap the same AuthenticatorRepository type, so how many repository
    // instances exist depends on how that definition is scoped.
    factory {
        val authenticationRepository = get<AuthenticatorRepository>()
        AuthenticationUserInfoUseCase(authenticationRepository)
    }
    factory {
        val authenticationRepository = get<AuthenticatorRepository>()
        AuthenticationEnableBiometricUseCase(authenticationRepository)
    }
    factory {
        val authenticationRepository = get<AuthenticatorRepository>()
        AuthenticationRefreshTokenUseCase(authenticationRepository)
    }
    factory {
        // No constructor is called, so every resolution returns that same existing object.
        AuthenticationMappers
    }
    factory {
        // The untyped get() for context takes its type from the named parameter, so a Context
        // definition must exist in the graph.
        AuthenticatorRemoteDataSource(
            context = get(),
            authenticationService = get<AuthenticationService>(),
            associatedCredentialServices = get<AssociatedCredentialServices>(),
            sessionManager = get<SessionManager>()
        )
    }
    factory {
        AuthenticatorLocalDataSource()
    }
    factory {
        JwtGenerator(
            get<SessionManager>(),
            get<TokenProviders>()
        )
    }
    single {
        // Because the data source, JwtGenerator and mappers are factories, the copies resolved
        // here on first creation stay with this repository for the container's lifetime.
        AuthenticatorRepository(
            authenticatorRemoteDataSource = get<AuthenticatorRemoteDataSource>(),
            authenticationMappers = get<AuthenticationMappers>(),
            sessionManager = get<SessionManager>(),
            jwtGenerator = get<JwtGenerator>(),
            crashAnalyticsManager = get<CrashAnalyticsManager>(),
        )
    }
}
