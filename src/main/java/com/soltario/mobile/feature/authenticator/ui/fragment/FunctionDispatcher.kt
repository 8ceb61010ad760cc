package com.soltario.mobile.feature.authenticator.ui.fragment

import com.soltario.mobile.arch.di.module.AssociatedServicesModule
import com.soltario.mobile.arch.di.module.CredentialDownloadModule
import com.soltario.mobile.arch.di.module.CredentialsModule
import com.soltario.mobile.arch.di.module.DniModule
import com.soltario.mobile.arch.di.module.ElectionModule
import com.soltario.mobile.arch.di.module.FeedChargeModule
import com.soltario.mobile.arch.di.module.HolidayCalendarModule
import com.soltario.mobile.arch.di.module.NewsModule
import com.soltario.mobile.arch.di.module.PreferenceModule
import com.soltario.mobile.arch.di.module.SonsModule
import com.soltario.mobile.arch.di.module.SplashModule
import com.soltario.mobile.arch.di.module.TurnsModule
import com.soltario.mobile.arch.di.module.VehiclesModule
import com.soltario.mobile.arch.di.module.VoucherModule
import com.soltario.mobile.feature.documents.MyDocumentsFragment
import com.soltario.mobile.feature.privacysecurity.SecurityAndPrivacyFragment
import com.soltario.mobile.feature.sons.fragment.list.SonsFragment
import com.soltario.mobile.feature.turns.fragment.TurnsFragment
import com.soltario.webkit.core.interceptor.LoginWebViewUrlInterceptor
import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ksp.generated.a
import org.koin.ksp.generated.b
import org.koin.ksp.generated.c
import org.koin.ksp.generated.d
import org.koin.ksp.generated.e
import org.koin.ksp.generated.f
import org.koin.ksp.generated.j
import org.koin.ksp.generated.k

/** Shared body for several two-argument callbacks, selected by [`$id`]. */
class FunctionDispatcher(
    val `$receiver`: Any?,
    val `$id`: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each id fixes the runtime types of the receiver and both arguments; a mismatched pairing
     * fails with ClassCastException, not a null or default result.
     */
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        when(`$id`){
          0 -> {
                // Id 0 reacts only to a LoginWebViewUrlInterceptor; any other interceptor is
                // ignored and still returns Unit.
                val fragment = `$receiver` as AuthenticatorFragment
                val interceptor: WebViewUrlInterceptor = p0 as WebViewUrlInterceptor
                val cookies: Map<String, String> = p1 as Map<String, String>
                if (interceptor is LoginWebViewUrlInterceptor) {
                    androidx.camera.view.f.A("message", "webview login success", fragment.crashAnalyticsManager, "LOGIN")
                    val token: String? = cookies.get("token")
                    val refreshToken: String? = cookies.get("refresh_token")
                    // Authentication starts only when both cookies are present; one missing token
                    // drops the login silently.
                    if (token != null && refreshToken != null) {
                        fragment.viewModel.authentication(token, refreshToken)
                    }
                }
                // The callback's result is unused for the fragment cases, so Unit is returned to
                // satisfy Function2.
                return Unit
            }
          1 -> {
                (`$receiver` as MyDocumentsFragment).viewModel.getCredentials(true)
                return Unit
            }
          2 -> {
                (`$receiver` as SecurityAndPrivacyFragment).viewModel.load()
                return Unit
            }
          3 -> {
                (`$receiver` as SonsFragment).viewModel.sons()
                return Unit
            }
          4 -> {
                (`$receiver` as TurnsFragment).viewModel.getTurns()
                return Unit
            }
          // Ids 5 to 17 and the else branch return whatever the generated function builds from the
          // module, scope and parameters, so the result type depends on the id.
          5 -> return f(`$receiver` as AssociatedServicesModule, p0 as Scope, p1 as ParametersHolder)
          6 -> return b(`$receiver` as CredentialDownloadModule, p0 as Scope, p1 as ParametersHolder)
          7 -> return a(`$receiver` as CredentialsModule, p0 as Scope, p1 as ParametersHolder)
          8 -> return k(`$receiver` as DniModule, p0 as Scope, p1 as ParametersHolder)
          9 -> return d(`$receiver` as ElectionModule, p0 as Scope, p1 as ParametersHolder)
          // The same generated name is reused across modules and resolves by the receiver's type,
          // so the cast picks the function.
          10 -> return b(`$receiver` as FeedChargeModule, p0 as Scope, p1 as ParametersHolder)
          11 -> return a(`$receiver` as HolidayCalendarModule, p0 as Scope, p1 as ParametersHolder)
          12 -> return e(`$receiver` as NewsModule, p0 as Scope, p1 as ParametersHolder)
          13 -> return c(`$receiver` as PreferenceModule, p0 as Scope, p1 as ParametersHolder)
          14 -> return c(`$receiver` as SonsModule, p0 as Scope, p1 as ParametersHolder)
          15 -> return d(`$receiver` as SplashModule, p0 as Scope, p1 as ParametersHolder)
          16 -> return b(`$receiver` as TurnsModule, p0 as Scope, p1 as ParametersHolder)
          17 -> return j(`$receiver` as VehiclesModule, p0 as Scope, p1 as ParametersHolder)
else -> return a(`$receiver` as VoucherModule, p0 as Scope, p1 as ParametersHolder)
        }
    }
}
