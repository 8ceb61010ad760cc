/*
 * Hosts the main screen, which has a bottom navigation bar and a navigation host. Each time the
 * app resumes, it sends the user back to the biometric screen if both checks pass, and it logs a
 * breadcrumb either way. Every goTo method and navigateToHome pass an action code to
 * runMenuAction. That method finds the menu fragment now shown in the navigation host and runs a
 * MenuClickAction on it.
 */
package com.soltario.mobile.feature

import android.os.Bundle
import androidx.core.os.bundleOf
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.lifecycle.AppLifecycleStateBiometricImpl
import com.soltario.mobile.databinding.ActivityMainBinding
import com.soltario.mobile.feature.menu.MenuClickAction
import com.soltario.mobile.feature.menu.MenuFragment
import app.navigation.BottomNavListener

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun inflateBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun getNavHostId() = R.id.nav_host_fragment

    override fun getBottomNavigation() = binding.bottomNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One instance of the listener handles reselecting the current tab, and a separate
        // instance handles selecting a new tab.
        binding.bottomNavigation.setOnItemReselectedListener(BottomNavListener(this))
        binding.bottomNavigation.setOnItemSelectedListener(BottomNavListener(this))
    }

    override fun onResume() {
        // Ask for biometrics again when the app comes back from the background
        if (sessionManager.hasJwtFid() && AppLifecycleStateBiometricImpl.biometricActive) {
            // The "background" flag set to true tells the biometric screen it was opened because
            // the app resumed.
            navController.navigate(
                R.id.biometricFragment,
                bundleOf("background" to true)
            )
        }
        // The breadcrumb is logged on every resume, even when the biometric screen is not shown,
        // so that both flags are always recorded.
        crashAnalyticsManager.logBreadcrumb(
            eventName = "BIOMETRIC",
            params = mapOf(
                "biometricActivated" to sessionManager.hasJwtFid(),
                "showBiometric" to AppLifecycleStateBiometricImpl.biometricActive
            )
        )
        super.onResume()
    }

    /**
     * The side menu's options run through MenuClickAction on the menu screen being shown; the
     * analytics arguments are already logged by the action.
     */
    private fun runMenuAction(action: Int) {
        // Destinations live in the navigation host's child fragment manager, so the search goes
        // through it. If no MenuFragment is shown, the method returns without doing anything.
        val menu = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is MenuFragment } as MenuFragment? ?: return
        // The action code picks the menu option. navigateToHome passes -1, a code outside the
        // menu's list.
        MenuClickAction(menu, action).invoke()
    }

    fun goToProfile(section: String, screen: String, detail: String) = runMenuAction(MenuClickAction.PROFILE)

    fun goToIdentityValidation(section: String, screen: String, detail: String) =
        runMenuAction(MenuClickAction.VALIDATE_IDENTITY)

    fun goToSons(section: String, screen: String, detail: String) = runMenuAction(MenuClickAction.SONS)

    fun goToSubscribeAssociation() = runMenuAction(MenuClickAction.SUBSCRIBED_SERVICES)

    fun goToCommunicationsHeadCenter(section: String, screen: String, detail: String) =
        runMenuAction(MenuClickAction.SUBSCRIBED_SECURITY_AND_PRIVACITY)

    fun goToAboutSoltaRio(section: String, screen: String, detail: String) = runMenuAction(MenuClickAction.ABOUT_US)

    fun goToTermsAndConditions(section: String, screen: String, detail: String) =
        runMenuAction(MenuClickAction.TERMS_AND_CONDITIONS)

    // Any code outside the menu's list goes back to home.
    fun navigateToHome() = runMenuAction(-1)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
