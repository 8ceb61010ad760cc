/*
 * Hosts the biometric validation screens: it inflates its own view binding and names the
 * navigation host that the base activity uses for fragments.
 */
package com.soltario.mobile.feature.vuBiometrics

import androidx.viewbinding.ViewBinding
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.databinding.ActivityVuBiometricsBinding

class VuBiometricsActivity : BaseActivity<ActivityVuBiometricsBinding>() {

    override fun createBinding(): ViewBinding =
        ActivityVuBiometricsBinding.inflate(layoutInflater)


    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment

}
