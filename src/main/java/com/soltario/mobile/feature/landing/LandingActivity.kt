/*
 * Hosts the landing screen. It gives the base activity its view binding and navigation host id,
 * and installs the splash screen before the base setup runs.
 */
package com.soltario.mobile.feature.landing

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.databinding.ActivityLandingBinding

class LandingActivity : BaseActivity<ActivityLandingBinding>() {

    override fun createBinding(): ViewBinding =
        ActivityLandingBinding.inflate(layoutInflater)

    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so that the splash theme is handled
        // before the base class sets up the content view.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }
}
