/*
 * Runs identity validation for the host activity's user and moves to a success or failure screen
 * depending on the result. initialize first starts collecting the view model's state flow in the
 * view lifecycle scope, then asks the view model to validate. The flow starts in Loading, which
 * does nothing, so only a later Success or Error moves the user on. Errors are also recorded
 * through the crash analytics manager before navigating.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.validation

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.databinding.FragmentVuBiometricValidationBinding
import com.soltario.mobile.feature.vuBiometrics.VuBiometricsActivity

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class VuBiometricValidationFragment : BaseFragment<FragmentVuBiometricValidationBinding, VuBiometricsActivity, VuBiometricValidationViewModel>(
    FragmentVuBiometricValidationBinding::inflate
) {

    override val viewModel: VuBiometricValidationViewModel by viewModel()

    override fun getThemeColorRes(): Int {
        return R.color.primaryColor
    }

    override fun getScreenName(): String {
        return "vu_biometric_validation_screen"
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun initialize() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled only when the view is destroyed, not when it stops, so
            // state that arrives while it is hidden still triggers navigation.
            viewModel.vuBiometricStateView.collect { vuBiometricState ->
                when (vuBiometricState) {
                    // Loading is the initial value and is set again at the start of each
                    // validation, so the screen stays as it is.
                    VuBiometricStateView.Loading -> {

                    }
                    is VuBiometricStateView.Success -> {
                        findNavController().navigate(R.id.action_vuBiometricValidationFragment_to_vuBiometricSuccessValidateIdentityFragment)
                    }
                    is VuBiometricStateView.Error -> {
                        // When no crash analytics manager is returned, the exception is not
                        // recorded and only the navigation happens.
                        getCrashAnalyticsManager()?.recordException(vuBiometricState.exception)
                        findNavController().navigate(R.id.action_vuBiometricValidationFragment_to_vuBiometricFailedValidateIdentityFragment)
                    }
                }
            }
        }
        // Without user info from the host activity, no validation is started here.
        getHostActivity().getUserInfo()?.let { userInfo ->
            viewModel.validateIdentity(userInfo)
        }
    }

    override fun onResumed() {

    }
}
