/*
 * Shows the successful validation screen. Its home button and its back navigation both leave the
 * biometrics flow for the landing activity, using one shared method.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.ui.navigation.NavigationWrapper
import com.soltario.mobile.databinding.FragmentVuBiometricSuccessValidationIdentityBinding
import com.soltario.mobile.feature.landing.LandingActivity
import com.soltario.mobile.feature.vuBiometrics.VuBiometricsActivity
import com.soltario.mobile.feature.vuBiometrics.fragment.validation.VuBiometricValidationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VuBiometricSuccessValidateIdentityFragment :
    BaseFragment<FragmentVuBiometricSuccessValidationIdentityBinding, VuBiometricsActivity, VuBiometricValidationViewModel>(
        FragmentVuBiometricSuccessValidationIdentityBinding::inflate,
    ) {

    /**
     * This is the same view model type as on the failure screen, but Koin gives this fragment its
     * own instance.
     */
    override val viewModel: VuBiometricValidationViewModel by viewModel()

    override fun getBackgroundColorRes() = android.R.color.white

    override fun getScreenName() = "vu_biometric_success_validation_identity_screen"

    override fun hasToolbar() = true

    override fun navigateBack() {
        // Together, NEW_TASK and CLEAR_TASK start the landing activity in a fresh task and discard
        // the activities already in it. Pressing back afterwards cannot return to the biometrics
        // screens.
        navigate(
            NavigationWrapper(
                destinationClass = LandingActivity::class.java,
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                clearTop = true,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button reuses navigateBack, so changing the destination there changes what this
        // button does as well.
        binding.goToHome.setDebouncedClickListener { navigateBack() }
    }
}
