/*
 * Fills the shared two-button horizontal dialog with the device-change title and description. The
 * primary button is labelled accept and the secondary cancel. The fragment manager, which may be
 * null, goes straight to the base dialog.
 */
package com.soltario.mobile.feature.dni.fragment.delete.dialog

import androidx.fragment.app.FragmentManager
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogDoubleActionHorizontal
import com.soltario.mobile.databinding.DialogDoubleActionHorizontalBinding

class DialogDniChangeDevice(manager: FragmentManager? = null ) :
    DialogDoubleActionHorizontal<DialogDniChangeDevice>(manager) {


    override fun initViews() {
        binding.title.text = getString(com.soltario.mobile.R.string.lb_smart_dni_change_device_dialog_title)
        binding.description.text =
            getString(com.soltario.mobile.R.string.lb_smart_dni_change_device_dialog_description)
        binding.primaryAction.text = getString(R.string.accept)
        binding.secondaryAction.text = getString(R.string.cancel)
    }

}
