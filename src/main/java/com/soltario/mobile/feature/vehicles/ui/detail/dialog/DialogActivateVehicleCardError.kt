/*
 * Shows the single-action error dialog for a failed vehicle card activation. The title and button
 * text are fixed, and the description comes from the caller or a default.
 */
package com.soltario.mobile.feature.vehicles.ui.detail.dialog

import androidx.fragment.app.FragmentManager
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogSingleAction
import com.soltario.mobile.databinding.DialogSingleActionBinding

class DialogActivateVehicleCardError(
    fragmentManager: FragmentManager? = null
) : DialogSingleAction<DialogActivateVehicleCardError>(fragmentManager) {
    var errorMessage: String? = null

    override fun initViews() {
        binding.tvTitle.text = getString(R.string.vehicle_activate_general_title)
        // Set errorMessage before the views are built. A null value is replaced by the default
        // text, which is then kept in the field.
        if (errorMessage == null)
            errorMessage = getString(R.string.vehicle_activate_error)
        binding.tvDescription.text = errorMessage
        binding.btAction.text = getString(R.string.sign_in_error_button)
    }
}
