/*
 * Sets the title, description and both button labels of the inherited two-button horizontal dialog
 * from string resources; the secondary button uses the shared cancel string.
 */
package com.soltario.mobile.feature.sons.fragment.details.dialog

import androidx.fragment.app.FragmentManager

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogDoubleActionHorizontal

/**
 * The manager is optional and goes straight to the base class constructor.
 */
class DialogSonDelete(
    manager: FragmentManager? = null
) :
    DialogDoubleActionHorizontal<DialogSonDelete>(manager) {
    override fun initViews() {
        binding.title.text = getString(R.string.sons_details_dialog_title)
        binding.description.text = getString(R.string.sons_details_dialog_description)
        binding.primaryAction.text = getString(R.string.sons_details_dialog_action_primary)
        binding.secondaryAction.text = getString(R.string.cancel)
    }
}
