/*
 * Registers the charges feature with Koin: FeedChargeModule turns the "gateway" Retrofit into one
 * shared ChargesServices, which ChargesRemoteDataSource wraps. ChargesRepository combines that
 * data source with credential, crash and session dependencies. ChargesUseCase reads from that
 * repository plus ChargesFactory, while the two payment use cases depend only on their detail
 * factories. Every builder resolves its inputs from the calling scope at creation time.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.module.FeedChargeModule
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentNoPaymentsUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesPaymentUseCase
import com.soltario.mobile.arch.features.charges.domain.usecase.ChargesUseCase
import com.soltario.mobile.arch.features.charges.repository.ChargesRepository
import com.soltario.mobile.arch.features.charges.repository.remote.ChargesRemoteDataSource
import com.soltario.mobile.arch.features.charges.repository.services.ChargesServices
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.feature.credentials.factory.ChargesDetailFactory
import com.soltario.mobile.feature.credentials.factory.ChargesDetailsNoPaymentsFactory
import com.soltario.mobile.feature.credentials.factory.ChargesFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import retrofit2.Retrofit

val com_soltario_mobile_arch_di_module_FeedChargeModule: Module = org.koin.dsl.module(createdAtStart = false) {
	// One module instance shared by every definition below
	val moduleInstance = FeedChargeModule()
	// Unlike the election services, this is a single, so all charges data sources share one
	// ChargesServices built on first use.
	single { buildChargesServices(moduleInstance, this, it) }
	single { buildChargesRepository(this, it) }
	// Each of the three use cases is also registered under UseCase, in addition to its concrete
	// type.
	factory { buildChargesPaymentNoPaymentsUseCase(this, it) } bind UseCase::class
	factory { buildChargesPaymentUseCase(this, it) } bind UseCase::class
	factory { buildChargesUseCase(this, it) } bind UseCase::class
	// Also bound as BaseDataSource; each resolution creates a new data source around the shared
	// services.
	factory { buildChargesRemoteDataSource(this, it) } bind BaseDataSource::class
}
val FeedChargeModule.module get() = com_soltario_mobile_arch_di_module_FeedChargeModule

private fun buildChargesServices(module: FeedChargeModule, scope: Scope, holder: ParametersHolder): ChargesServices {
    // Resolution throws if no Retrofit carries the "gateway" qualifier in the container.
    return module.service(scope.get<Retrofit>(named("gateway")))
}
private fun buildChargesRepository(scope: Scope, holder: ParametersHolder): ChargesRepository {
    return ChargesRepository(scope.get<ChargesRemoteDataSource>(),
    scope.get<CredentialLocalDataSource>(),
    scope.get<CrashAnalyticsManager>(),
    scope.get<SessionManager>())
}
private fun buildChargesPaymentNoPaymentsUseCase(scope: Scope, holder: ParametersHolder): ChargesPaymentNoPaymentsUseCase {
    // ChargesDetailsNoPaymentsFactory is resolved by type from the container; Koin throws if no
    // loaded module declares it.
    return ChargesPaymentNoPaymentsUseCase(scope.get<ChargesDetailsNoPaymentsFactory>())
}
private fun buildChargesPaymentUseCase(scope: Scope, holder: ParametersHolder): ChargesPaymentUseCase {
    return ChargesPaymentUseCase(scope.get<ChargesDetailFactory>())
}
private fun buildChargesUseCase(scope: Scope, holder: ParametersHolder): ChargesUseCase {
    // Each new use case receives the single repository instance, together with whatever
    // ChargesFactory the container provides.
    return ChargesUseCase(scope.get<ChargesRepository>(),
    scope.get<ChargesFactory>())
}
private fun buildChargesRemoteDataSource(scope: Scope, holder: ParametersHolder): ChargesRemoteDataSource {
    return ChargesRemoteDataSource(scope.get<ChargesServices>())
}
