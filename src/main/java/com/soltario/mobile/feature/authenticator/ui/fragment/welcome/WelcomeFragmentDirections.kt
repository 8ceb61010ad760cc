/*
 * Gives the welcome-to-services action as NavDirections without arguments; the private constructor
 * leaves the companion function as the only way in.
 */
package com.soltario.mobile.feature.authenticator.ui.fragment.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun actionWelcomeFragmentToServicesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeFragment_to_servicesFragment)
    }
}
