/*
 * Sets the title, description and two action labels of the shared horizontal two-button dialog
 * from the biometric token-generation error strings, with retry on the primary button and manual
 * entry on the secondary one. initViews only assigns texts and sets no click handling.
 */
package com.soltario.mobile.arch.app.session.dialog

import androidx.fragment.app.FragmentManager
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogDoubleActionHorizontal
import com.soltario.mobile.databinding.DialogDoubleActionHorizontalBinding

class DialogAuthenticationGenerateTokenFailed(manager: FragmentManager? = null) :
    DialogDoubleActionHorizontal<DialogAuthenticationGenerateTokenFailed>(manager) {

    override fun initViews() {
        binding.title.text = getString(R.string.biometric_authentication_error_generate_token_title)
        binding.description.text =
            getString(R.string.biometric_authentication_error_generate_token_description)
        binding.primaryAction.text = getString(R.string.biometric_authentication_error_generate_token_retry)
        binding.secondaryAction.text =
            getString(R.string.biometric_authentication_error_generate_token_manually)
    }
}
