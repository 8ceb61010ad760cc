/*
 * Registers the voucher feature with Koin through one module that a throwaway VoucherModule fills
 * with definitions. Each provider resolves its constructor arguments by inferred type from the
 * requesting scope, so the repository's three dependencies and the use case's one must all be
 * registered somewhere in the running Koin graph. Resolution happens when a definition is first
 * requested, not when the module is built.
 */
package org.koin.ksp.generated

import com.soltario.mobile.arch.app.commons.BaseDataSource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.di.module.VoucherModule
import com.soltario.mobile.arch.features.voucher.domain.usecase.RedeemVoucherUseCase
import com.soltario.mobile.arch.features.voucher.repository.VoucherRepository
import com.soltario.mobile.arch.features.voucher.repository.local.VoucherLocalDataSource
import com.soltario.mobile.arch.features.voucher.repository.remote.VoucherRemoteDataSource
import com.soltario.mobile.arch.features.voucher.services.VoucherService
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Extension getter returns the same shared module instance for every VoucherModule, regardless of
 * receiver.
 */
val VoucherModule.module: Module get() = com_soltario_mobile_arch_di_module_VoucherModule

/**
 * Built once at top-level initialisation; a fresh VoucherModule is created only to run the
 * declarations.
 */
val com_soltario_mobile_arch_di_module_VoucherModule: Module = module { 
    VoucherModule().declareVoucherModule(this)
}

/**
 * Resolves Retrofit by the "gateway" string qualifier and hands it to VoucherModule's service
 * function.
 */
private fun VoucherModule.provideVoucherService(scope: Scope, parametersHolder: ParametersHolder):
        VoucherService = service(scope.get<Retrofit>(qualifier = StringQualifier("gateway"), parameters = null))

private fun provideVoucherRemoteDataSource(scope: Scope, parametersHolder: ParametersHolder):
        VoucherRemoteDataSource =
        VoucherRemoteDataSource(scope.get(parameters = null))

private fun provideVoucherRepository(scope: Scope, parametersHolder: ParametersHolder):
        VoucherRepository =
        VoucherRepository(scope.get(parameters = null),scope.get(parameters = null),scope.get(parameters
        = null))

private fun provideRedeemVoucherUseCase(scope: Scope, parametersHolder:
        ParametersHolder):
        RedeemVoucherUseCase =
        RedeemVoucherUseCase(scope.get(parameters = null))

private fun provideVoucherLocalDataSource(scope: Scope, parametersHolder:
        ParametersHolder):
        VoucherLocalDataSource =
        VoucherLocalDataSource()

// The service is a singleton; the use case, repository and data sources are created per request.
private fun VoucherModule.declareVoucherModule(moduleDeclaration: Module) {
    moduleDeclaration.single { provideVoucherService(this, it) }
    moduleDeclaration.factory { provideRedeemVoucherUseCase(this, it) } bind UseCase::class
    moduleDeclaration.factory { provideVoucherRepository(this, it) }
    // Both data sources bind BaseDataSource, so getAll of that type yields both.
    moduleDeclaration.factory { provideVoucherLocalDataSource(this, it) } bind BaseDataSource::class
    moduleDeclaration.factory { provideVoucherRemoteDataSource(this, it) } bind BaseDataSource::class
}
