/*
 * Shows the failed validation screen and binds its four buttons to ValidateIdentityClickListener
 * instances with codes 0 to 3. The toolbar's navigation icon is bound directly to navigateBack.
 * Retry and the toolbar icon therefore share one path back to the validation instructions screen.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.result

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentVuBiometricFailedValidationIdentityBinding
import com.soltario.mobile.feature.vuBiometrics.VuBiometricsActivity
import com.soltario.mobile.feature.vuBiometrics.fragment.validation.VuBiometricValidationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VuBiometricFailedValidateIdentityFragment :
    BaseFragment<FragmentVuBiometricFailedValidationIdentityBinding, VuBiometricsActivity, VuBiometricValidationViewModel>(
        FragmentVuBiometricFailedValidationIdentityBinding::inflate,
    ) {

    /**
     * Koin provides this view model scoped to this fragment, so it is a separate instance from the
     * one on the success screen.
     */
    override val viewModel: VuBiometricValidationViewModel by viewModel()

    override fun getBackgroundColorRes() = R.color.primaryColor

    override fun getScreenName() = "vu_biometric_failed_validation_identity_screen"

    override fun hasToolbar() = true

    override fun navigateBack() {
        // Passing false as inclusive keeps the instructions fragment and removes only the
        // destinations above it. If that destination is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.vuBiometricValidationInstructionsFragment, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retry.setDebouncedClickListener(ValidateIdentityClickListener(this, 0))
        // The string resource is parsed as HTML in legacy mode, so any markup inside it is shown
        // as styled text rather than as raw tags.
        binding.vuValidationProblems2.text =
            HtmlCompat.fromHtml(resources.getString(R.string.validation_near_point), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.vuValidationProblems2.setDebouncedClickListener(ValidateIdentityClickListener(this, 1))
        binding.vuValidationProblemsComunicate.text =
            HtmlCompat.fromHtml(resources.getString(R.string.validation_contact_help_desk), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.vuValidationProblemsComunicate.setDebouncedClickListener(ValidateIdentityClickListener(this, 2))
        // Code 3 matches no explicit branch and so falls into the listener's default case, which
        // cancels and closes the activity.
        binding.goToHome.setDebouncedClickListener(ValidateIdentityClickListener(this, 3))
        binding.materialToolbar.setNavigationOnClickListener { navigateBack() }
    }
}
