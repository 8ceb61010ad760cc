package com.soltario.mobile.feature.authenticator.ui.fragment.biometric

import android.content.Intent
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.BaseActivity
import com.soltario.mobile.arch.app.ui.BaseFragment
import com.soltario.mobile.arch.app.viewmodel.BaseViewModel
import com.soltario.mobile.arch.lifecycle.AppLifecycleStateBiometricImpl
import com.soltario.mobile.databinding.FragmentBiometricBinding
import com.soltario.mobile.feature.MainActivity

/**
 * Biometric unlock of a stored session, opened from the splash (background false) or when the app
 * comes back after a while (background true). A match continues into the app; cancelling, or
 * choosing the password, signs the user out so the sign-in page is used instead.
 */
class BiometricFragment : BaseFragment<FragmentBiometricBinding, BaseActivity<*>, BaseViewModel>(
    FragmentBiometricBinding::inflate,
) {

    override fun getPrimaryColor(): Int = R.color.primaryColor

    override fun getScreenName(): String = "biometric_screen"

    override fun setupView() {
        // A missing argument counts as false, the splash path.
        val background = arguments?.getBoolean("background", false) ?: false
        // Callbacks run on the main thread through the main executor, so they can navigate and
        // start activities directly.
        val biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    logEvent("biometric_access_success")
                    // The unlock holds until the app is sent to background again.
                    AppLifecycleStateBiometricImpl.biometricActive = false
                    // In the background case, popping returns to the screen under the prompt.
                    // Otherwise MainActivity opens and this activity finishes, so back does not
                    // return here.
                    if (background) {
                        findNavController().popBackStack()
                    } else {
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireActivity().finish()
                    }
                }

                // Every error, including the negative button and a user cancel, ends in logout.
                // There is no retry path.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    logEvent("biometric_access_error")
                    AppLifecycleStateBiometricImpl.biometricActive = false
                    requestLogout()
                }
            }
        )
        biometricPrompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_authentication_prompt_title))
                .setSubtitle(getString(R.string.biometric_authentication_prompt_description))
                .setNegativeButtonText(getString(R.string.biometric_authentication_used_prompt_manually))
                .setAllowedAuthenticators(BIOMETRIC_WEAK)
                .setConfirmationRequired(false)
                .build()
        )
    }
}
