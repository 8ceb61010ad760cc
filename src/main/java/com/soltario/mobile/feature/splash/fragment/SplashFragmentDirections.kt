/*
 * Builds the navigation action from the splash screen to the biometric screen as a NavDirections
 * value that carries one boolean argument.
 */
package com.soltario.mobile.feature.splash.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltario.mobile.R

class SplashFragmentDirections private constructor() {
  data class ActionSplashFragmentToBiometricFragment(
    val background: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_splashFragment_to_biometricFragment

    /**
     * A new Bundle is built on each access, holding the flag under the key "background".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("background", this.background)
      return result
    }
  }

  companion object {
    /**
     * routeByUserInfo always passes false here.
     */
    fun actionSplashFragmentToBiometricFragment(background: Boolean = false): NavDirections =
        ActionSplashFragmentToBiometricFragment(background)
  }
}
