package com.soltario.mobile.arch.app.ui.dialog.implement

import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.soltario.mobile.arch.app.ui.dialog.standard.DialogBaseImageDoubleAction
import com.soltario.mobile.databinding.DialogImageDoubleActionVerticalBinding

/**
 * Abstract class to implement image double action dialog with vertical distribution.
 */
abstract class DialogImageDoubleActionVertical<T : DialogImageDoubleActionVertical<T>>(
    manager: FragmentManager?
) : DialogBaseImageDoubleAction<T, DialogImageDoubleActionVerticalBinding>(manager) {

    /**
     * Override method to initialize and populate views.
     */
    final override fun initViews() = Unit

    /**
     * Override method to get the dialog width.
     */
    final override val dialogWidth: Int get() = super.dialogWidth

    /**
     * Override method to set dialog class tag
     */
    final override fun getDialogTag(): String = "DIALOG_IMAGE_DOUBLE_ACTION_VERTICAL"

    /**
     * Override method to get the view to set the negative button.
     */
    final override val negativeButton: Button get() = binding.secondary

    /**
     * Override method to get the view to set the positive button.
     */
    final override val positiveButton: Button get() = binding.primary

    /**
     * Override method to create the view binding, according to the view to inflate.
     */
    final override fun createBinding() =
        DialogImageDoubleActionVerticalBinding.inflate(layoutInflater)
}
