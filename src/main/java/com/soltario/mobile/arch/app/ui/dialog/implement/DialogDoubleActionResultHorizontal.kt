package com.soltario.mobile.arch.app.ui.dialog.implement

import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.soltario.mobile.arch.app.ui.dialog.standard.DialogBaseDoubleAction
import com.soltario.mobile.databinding.DialogDoubleActionResultHorizontalBinding

/**
 * Abstract class to implement double action dialog with horizontal distribution.
 */
abstract class DialogDoubleActionResultHorizontal<T : DialogDoubleActionResultHorizontal<T>>(
    manager: FragmentManager?
) : DialogBaseDoubleAction<T, DialogDoubleActionResultHorizontalBinding>(
    manager
) {

    /**
     * Override method to initialize and populate views.
     */
    override fun initViews() = Unit

    /**
     * Override method for the negative button action.
     */
    final override fun onNegativeAction() = Unit

    /**
     * Override method for the positive button action.
     */
    final override fun onPositiveAction() = Unit

    /**
     * Override method to get the dialog width.
     */
    final override val dialogWidth: Int get() = super.dialogWidth

    /**
     * Override method to set dialog class tag
     */
    final override fun getDialogTag(): String = "DIALOG_DOUBLE_ACTION_RESULT_HORIZONTAL"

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
        DialogDoubleActionResultHorizontalBinding.inflate(layoutInflater)
}
