package com.soltario.mobile.arch.app.ui.dialog.generic

import android.view.View
import androidx.fragment.app.FragmentManager
import com.soltario.mobile.R
import com.soltario.mobile.arch.app.ui.dialog.enums.DialogResultType
import com.soltario.mobile.arch.app.ui.dialog.implement.DialogDoubleActionResultHorizontal
import com.soltario.mobile.arch.app.ui.dialog.model.DialogModel

/**
 * Generic class implementation to manage dialog double actions.
 * @constructor setup [manager] to create dialog instance.
 */
class DialogActionResult(
    manager: FragmentManager? = null
) : DialogDoubleActionResultHorizontal<DialogActionResult>(manager) {

    /**
     * Property to show dialog UI, from [DialogModel] class.
     */
    lateinit var dialogModel: DialogModel

    /**
     * Method to initialize and populate views.
     */
    override fun initViews() {
        // Without this check, reading dialogModel before it is assigned throws
        // UninitializedPropertyAccessException, so views keep their layout defaults.
        if (this::dialogModel.isInitialized) {
            binding.title.text = dialogModel.title

            binding.description.text = dialogModel.description

            if (dialogModel.showPrimaryButton) {
                binding.primary.text = dialogModel.primary
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the horizontal layout of
                // the secondary button does not shift.
                binding.primary.visibility = View.INVISIBLE
            }

            binding.secondary.text = dialogModel.secondary

            // Any state other than SUCCESS shows the invalid icon.
            binding.state.setImageResource(
                if (dialogModel.state == DialogResultType.SUCCESS) {
                    R.drawable.ic_valid
                } else {
                    R.drawable.ic_invalid
                }
            )
        }
    }
}
