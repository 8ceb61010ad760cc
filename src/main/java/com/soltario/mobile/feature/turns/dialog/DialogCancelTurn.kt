/*
 * Confirmation dialog for cancelling a turn: it reuses the horizontal two-button dialog base and
 * only sets its texts.
 */
package com.soltario.mobile.feature.turns.dialog

import androidx.fragment.app.FragmentManager

import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogDoubleActionHorizontal
import com.soltario.mobile.databinding.DialogDoubleActionHorizontalBinding

class DialogCancelTurn(
    manager: FragmentManager? = null
) : DialogDoubleActionHorizontal<DialogCancelTurn>(manager) {

    /**
     * Fills the title, description and both button labels from string resources; the secondary
     * button uses the shared close label rather than a turns-specific string.
     */
    override fun initViews() {
        binding.title.text = getString(R.string.turns_cancel_dialog_title)
        binding.description.text = getString(R.string.turns_cancel_dialog_description)
        binding.primaryAction.text = getString(R.string.turns_cancel_dialog_primary_action)
        binding.secondaryAction.text = getString(R.string.close)
    }
}
