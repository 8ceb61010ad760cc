/*
 * Handles a click on the login screen by either moving to the authenticator screen or opening the
 * external sign-up page, depending on the click type. Each branch first records an analytics event
 * and a crash-report message through the fragment.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment

import androidx.navigation.fragment.findNavController

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.navigation.IntentUtils

// clickType 0 opens the login flow; any other value opens the sign-up page.
class LoginClickAction(val loginFragment: LoginFragment, val clickType: Int) :
    () -> Unit {
    /**
     * Implementing the function type lets an instance be passed anywhere a no-argument callback is
     * expected.
     */
    override fun invoke() {
        when (clickType) {
            0 ->
                with(loginFragment) {
                    logEvent(
                        "start_enter",
                        null
                    )
                    // If crashAnalyticsManager is null, the message is skipped and navigation
                    // still runs.
                    crashAnalyticsManager?.logMessage("message", "LoginFragment::click::login", "LOGIN")
                    findNavController().navigate(R.id.action_loginFragment_to_authenticatorFragment)
                }

            else ->
                with(loginFragment) {
                    logEvent(
                        "begin_sign_up",
                        null
                    )
                    crashAnalyticsManager?.logMessage("message", "LoginFragment::click::register", "LOGIN")
                    // requireContext throws if the fragment is not attached when the click fires.
                    IntentUtils.openUrl(
                        requireContext(),
                        "https://id.argentina.gob.ar/registro/?next=/"
                    )
                }
        }
    }
}
