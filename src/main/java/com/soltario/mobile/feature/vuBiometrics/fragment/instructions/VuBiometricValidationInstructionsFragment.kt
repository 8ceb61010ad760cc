/*
 * Shows the instructions that come before biometric validation and reacts to the result of the
 * external validation step. A tap on the validation button goes to a shared action dispatcher. The
 * base fragment then calls back into handleValidationResult or cancelValidation. On success the
 * fragment moves to the validation screen; otherwise it ends the whole activity with a cancelled
 * result.
 */
package com.soltario.mobile.feature.vuBiometrics.fragment.instructions

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.databinding.FragmentVuBiometricValidationInstructionsBinding
import com.soltario.mobile.feature.vuBiometrics.VuBiometricsActivity
import com.soltario.mobile.feature.sons.fragment.details.FragmentActionDispatcher
import com.soltario.mobile.feature.vuBiometrics.fragment.validation.VuBiometricValidationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VuBiometricValidationInstructionsFragment :
    BaseFragment<FragmentVuBiometricValidationInstructionsBinding, VuBiometricsActivity, VuBiometricValidationViewModel>(
        inflater = FragmentVuBiometricValidationInstructionsBinding::inflate
    ) {

    override val viewModel: VuBiometricValidationViewModel by viewModel()

    override val toolbar: Toolbar
        get() = binding.materialToolbar

    override val themeColorRes: Int
        get() = R.color.primaryColor

    companion object {
        /**
         * Zero matches Activity.RESULT_CANCELED, so callers of this activity see a cancellation.
         */
        private const val defaultResultCode = 0
    }

    override fun getScreenName(): String = "vu_biometric_validation_instructions_screen"

    override val useToolbar: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced so quick repeated taps don't start the selfie screen twice.
        binding.validation.setDebouncedClickListener(FragmentActionDispatcher(this, 7))
    }

    /**
     * Only a non-null result with RESULT_OK continues. A null result or any other code, such as a
     * back press inside the SDK, takes the cancel branch. Logging is skipped when crashAnalytics
     * is null.
     */
    override fun handleValidationResult(result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            crashAnalytics?.logMessage(
                "message",
                "Sdk validation callback",
                "VU_BIOMETRIC"
            )
            findNavController().navigate(
                R.id.action_vuBiometricValidationInstructionsFragment_to_vuBiometricValidationFragment
            )
        } else {
            crashAnalytics?.logMessage("message", "Cancelled validation", "VU_BIOMETRIC")
            // requireActivity throws if the fragment is detached, so this branch assumes the
            // result arrives while the fragment is attached.
            requireActivity().apply {
                setResult(defaultResultCode)
                finish()
            }
        }
    }

    /**
     * Uses the nullable activity, so this does nothing if the fragment is no longer attached.
     */
    override fun cancelValidation() {
        activity?.setResult(defaultResultCode)
        activity?.finish()
    }

}
