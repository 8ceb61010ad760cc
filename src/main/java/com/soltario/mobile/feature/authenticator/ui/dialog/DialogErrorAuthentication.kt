/*
 * Shows a dialog reporting a failed sign-in. It reuses the shared single-action dialog and fills
 * its title, description and button text from string resources when the base class asks for view
 * setup.
 */
package com.soltario.mobile.feature.authenticator.ui.dialog

import androidx.fragment.app.FragmentManager

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogSingleAction
import com.soltario.mobile.databinding.DialogSingleActionBinding

class DialogErrorAuthentication(manager: FragmentManager? = null) :
    DialogSingleAction<DialogErrorAuthentication>(manager) {

    override fun initViews() {
        // The cast assumes the base class inflated a DialogSingleActionBinding; any other binding
        // type throws ClassCastException here.
        with(binding as DialogSingleActionBinding) {
            tvTitle.text = getString(R.string.sign_in_login_with_my_account)
            tvDescription.text = getString(R.string.sign_in_error_description)
            btAction.text = getString(R.string.sign_in_error_button)
        }
    }
}
