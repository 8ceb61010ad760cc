package app.auth

import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ksp.generated.createAssociatedServiceUseCase
import org.koin.ksp.generated.createAssociateServiceUseCase
import org.koin.ksp.generated.createAssociatedServicesLocalDataSource
import org.koin.ksp.generated.createAssociatedServicesRemoteDataSource
import org.koin.ksp.generated.createAssociatedServicesRepository
import org.koin.ksp.generated.provideAnmacUseCase
import org.koin.ksp.generated.resolveFileWriter

/**
 * Maps a numeric index to one dependency factory. Indices 19 to 22 take a WebViewUrlInterceptor and
 * a string map; the others take the Koin scope and its parameters. Each index must keep its
 * meaning, because callers choose the factory only by the number they pass in.
 */
class DefinitionDispatcher(val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any index not listed, including negative numbers, numbers below 19 or
        // above 28, falls through to the else branch and resolves the Anmac use case. A wrong
        // index therefore builds that object instead of failing.
        when (index) {
            19 -> {
                // URL interceptor callbacks that ignore both arguments
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            20 -> {
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            21 -> {
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            22 -> {
                val _this = first as WebViewUrlInterceptor
                val it = second as Map<String, String>
                return Unit
            }
            23 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                // Indices 23 to 28 and the else branch hand the scope and parameters directly to
                // top-level factory functions. Those functions decide how the parameters are used.
                return createAssociatedServicesRepository(_scope, _params)
            }
            24 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociateServiceUseCase(_scope, _params)
            }
            25 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociatedServiceUseCase(_scope, _params)
            }
            26 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociatedServicesLocalDataSource(_scope, _params)
            }
            27 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return createAssociatedServicesRemoteDataSource(_scope, _params)
            }
            28 -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return _scope.resolveFileWriter(_params)
            }
            else -> {
                val _scope = first as Scope
                val _params = second as ParametersHolder
                return provideAnmacUseCase(_scope, _params)
            }
        }
    }
}
