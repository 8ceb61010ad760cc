/*
 * One callable class serves the onboarding screen both as the pager adapter factory and as its
 * button handlers. Because the return type is Any, callers cast it to the function type they need.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.onboarding

import androidx.camera.view.f
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.logEvent
import com.soltario.mobile.arch.app.navigation.IntentUtils
import com.soltario.mobile.feature.authenticator.ui.adapter.OnBoardingAdapter

/**
 * Actions of the onboarding screen: 0 creates the pager adapter, 1 goes to the login flow,
 * any other value opens the sign-up page.
 */
class OnBoardingAction(
    private val fragment: OnBoardingFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when (action) {

            0 -> {
                // Needs the fragment to be attached, since requireContext throws otherwise.
                return OnBoardingAdapter(fragment.requireContext())
            }

            1 -> {
                fragment.logEvent("onboarding_start_enter", null)
                // Uses the fragment's NavController to run the action from onboarding to the
                // authenticator screen.
                f.navigate(
                    R.id.action_onBoardingFragment_to_authenticatorFragment,
                    fragment.findNavController()
                )
                // Returns Unit so the result fits the () -> Unit cast used by the click listeners.
                return Unit
            }
            else -> {
                // Any action other than 0 or 1 ends up here, so action 2 opens the external
                // sign-up page in the browser.
                fragment.logEvent("onboarding_begin_sign_up", null)
                IntentUtils.openUrl(fragment.requireContext(), "https://id.argentina.gob.ar/registro/?next=/")
                return Unit
            }
        }
    }
}
