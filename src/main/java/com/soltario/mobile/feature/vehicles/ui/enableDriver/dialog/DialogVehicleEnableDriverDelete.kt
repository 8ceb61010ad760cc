/*
 * Shows a two-button confirmation dialog for deleting a driver enabled on a vehicle, reusing the
 * shared horizontal double-action layout.
 */
package com.soltario.mobile.feature.vehicles.ui.enableDriver.dialog

import androidx.fragment.app.FragmentManager
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogDoubleActionHorizontal
import com.soltario.mobile.databinding.DialogDoubleActionHorizontalBinding

class DialogVehicleEnableDriverDelete(manager: FragmentManager? = null) :
    DialogDoubleActionHorizontal<DialogVehicleEnableDriverDelete>(manager) {
    /**
     * Fills the inherited layout's title, description and both buttons from string resources; the
     * primary button accepts and the secondary one cancels.
     */
    override fun initViews() {
        binding.title.text = getString(R.string.vehicle_enable_driver_dialog_delete_title)
        binding.description.text = getString(R.string.vehicle_enable_driver_dialog_delete_description)

        binding.primaryAction.text = getString(R.string.accept)
        binding.secondaryAction.text = getString(R.string.cancel)
    }
}
