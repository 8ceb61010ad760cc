/*
 * Sets up the authentication navigation graph at launch. It picks on-boarding or login as the
 * start screen from a stored flag. If the launching intent carries a recovery URL, it then
 * navigates to the authenticator screen with that URL. The two overrides give the base activity
 * its view binding and nav host id.
 */
package com.soltario.mobile.feature.authenticator.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.commons.PreferenceManager
import com.soltario.mobile.arch.app.ui.AuthenticatorBaseActivity
import com.soltario.mobile.arch.features.authentication.domain.model.UserInfo
import com.soltario.mobile.databinding.ActivityAuthenticatorBinding
import org.koin.android.ext.android.inject

class AuthenticationActivity :
  AuthenticatorBaseActivity<UserInfo>() {

  private val preferenceManager: PreferenceManager by inject()

  override fun inflateBinding(): ViewBinding {
    return ActivityAuthenticatorBinding.inflate(
      layoutInflater
    )
  }

  override fun getNavHostId(): Int {
    return R.id.nav_host_graph
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_graph)
    // If the host fragment is missing or of another type, no controller or graph is set up at all.
    if (navFragment is NavHostFragment) {
      navController = navFragment.navController
      val graph = navController.navInflater.inflate(R.navigation.authentication_graph)
      val recoveryUrl = intent.getStringExtra("RECOVERY_URL")
      // The flag defaults to true when the key is absent, so the first launch starts on
      // on-boarding.
      val showOnBoarding =
        preferenceManager.sharedPreferences.getBoolean("show_on_boarding", true)
      // On-boarding is shown only once; the flag is cleared on first display
      val startDestId = if (showOnBoarding) {
        preferenceManager.put("show_on_boarding", false)
        R.id.onBoardingFragment
      } else {
        R.id.loginFragment
      }

      // The start destination is set before the graph is assigned, because assigning the graph
      // navigates to its start destination.
      graph.setStartDestination(startDestId)
      navController.graph = graph
      // This runs after the graph is assigned, so the authenticator screen is pushed on top of
      // on-boarding or login.
      recoveryUrl?.let { it ->
        val bundle = bundleOf("recovery_url" to it)
        navController.navigate(
          R.id.authenticatorFragment,
          bundle
        )
      }
    }
  }

  companion object {

  }
}
