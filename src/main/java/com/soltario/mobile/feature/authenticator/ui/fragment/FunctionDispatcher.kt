/*
 * Routes a two-argument callback to one of five screen actions, chosen by the integer id given at
 * construction, and casts the stored receiver to the matching fragment. Id 0 handles a finished
 * web login: it logs the event and, when the cookie map holds both tokens, passes them to the
 * authenticator view model. Ids 1 to 4 ignore both arguments and ask their fragment's view model
 * to load its data again. Every branch returns Unit.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment

import com.soltario.mobile.feature.documents.MyDocumentsFragment
import com.soltario.mobile.feature.privacysecurity.SecurityAndPrivacyFragment
import com.soltario.mobile.feature.sons.fragment.list.SonsFragment
import com.soltario.mobile.feature.turns.fragment.TurnsFragment
import com.soltario.webkit.core.interceptor.LoginWebViewUrlInterceptor
import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor

/** Shared body for several two-argument callbacks, selected by [`$id`]. */
class FunctionDispatcher(
    val `$receiver`: Any?,
    val `$id`: Int,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        when(`$id`){
          0 -> {
                // A receiver or argument of the wrong type throws ClassCastException; the Map cast
                // checks only the container, not its key and value types.
                val fragment = `$receiver` as AuthenticatorFragment
                val interceptor: WebViewUrlInterceptor = p0 as WebViewUrlInterceptor
                val cookies: Map<String, String> = p1 as Map<String, String>
                if (interceptor is LoginWebViewUrlInterceptor) {
                    androidx.camera.view.f.logMessage("message", "webview login success", fragment.crashAnalyticsManager, "LOGIN")
                    val token: String? = cookies.get("token")
                    val refreshToken: String? = cookies.get("refresh_token")
                    // Authentication starts only when both cookies are present; if either is
                    // missing, the success message is still logged but nothing else happens.
                    if (token != null && refreshToken != null) {
                        fragment.authenticatorViewModel.authentication(token, refreshToken)
                    }
                }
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
          // No other id is built; the Koin definitions it once served are created by the modules.
          else -> return Unit
        }
    }
}
