/*
 * Wires the election feature into Koin: ElectionModule turns the Retrofit named "gateway" into
 * ElectionServices, which ElectionRemoteDataSource wraps. ElectionRepository then combines that
 * data source with credential, crash and session dependencies. Each builder pulls its inputs from
 * the resolving scope, so requesting the repository walks that chain on demand.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.Mapper
import com.soltario.mobile.arch.app.crash.CrashAnalyticsManager
import com.soltario.mobile.arch.app.session.SessionManager
import com.soltario.mobile.arch.di.module.ElectionModule
import com.soltario.mobile.arch.features.credential.local.CredentialLocalDataSource
import com.soltario.mobile.arch.features.election.ElectionRepository
import com.soltario.mobile.arch.features.election.repository.mapper.ElectionFactory
import com.soltario.mobile.arch.features.election.repository.remote.ElectionRemoteDataSource
import com.soltario.mobile.arch.features.election.repository.services.ElectionServices
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import retrofit2.Retrofit

/**
 * Because createdAtStart is false, the single repository is built on its first request rather than
 * when the module loads.
 */
val com_soltario_mobile_arch_di_module_ElectionModule: Module = org.koin.dsl.module(createdAtStart = false) {
	// One module instance shared by every definition below
	val moduleInstance = ElectionModule()
	// This is a factory, so every resolution calls provideService again and yields a new
	// ElectionServices.
	factory { buildElectionServices(moduleInstance, this, it) }
	// This is a single, with one repository per Koin container, so it keeps the first remote data
	// source it received.
	single { buildElectionRepository(this, it) }
	factory { buildElectionFactory(this, it) } bind Mapper::class
	factory { buildElectionRemoteDataSource(this, it) } bind BaseDataSource::class
}
/**
 * Every ElectionModule instance returns this same module value.
 */
val ElectionModule.module get() = com_soltario_mobile_arch_di_module_ElectionModule

private fun buildElectionServices(module: ElectionModule, scope: Scope, holder: ParametersHolder): ElectionServices {
    // Needs a Retrofit registered under the "gateway" qualifier; Koin throws at resolution if none
    // is present.
    return module.provideService(scope.get<Retrofit>(named("gateway")))
}
private fun buildElectionRepository(scope: Scope, holder: ParametersHolder): ElectionRepository {
    return ElectionRepository(scope.get<ElectionRemoteDataSource>(),
    scope.get<CredentialLocalDataSource>(),
    scope.get<CrashAnalyticsManager>(),
    scope.get<SessionManager>())
}
private fun buildElectionFactory(scope: Scope, holder: ParametersHolder): ElectionFactory {
    return ElectionFactory(scope.get<CrashAnalyticsManager>())
}
private fun buildElectionRemoteDataSource(scope: Scope, holder: ParametersHolder): ElectionRemoteDataSource {
    return ElectionRemoteDataSource(scope.get<ElectionServices>())
}
