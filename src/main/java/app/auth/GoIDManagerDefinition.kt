package app.auth

import com.fennevio.androidsdk.goid.GoIDFactory
import com.soltario.mobile.arch.di.module.koinCoreModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * GoIDManager's definition, once DefinitionDispatcher's index 14. It builds the manager through the
 * wallet SDK's GoIDFactory, which needs the SDK's hidden runtime.
 */
class GoIDManagerDefinition : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Koin passes the scope first and the parameters second; another order fails these casts.
        val _scope = first as Scope
        val _params = second as ParametersHolder

        return koinCoreModule.run {
    // androidContext() throws when Koin was started without an Android context.
    GoIDFactory.createGoIDManager(
                context = _scope.androidContext()
            )

        }
    }
}
