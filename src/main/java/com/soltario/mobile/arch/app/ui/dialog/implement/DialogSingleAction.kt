package com.soltario.mobile.arch.app.ui.dialog.implement

import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.soltario.mobile.arch.app.ui.dialog.standard.DialogBaseSingleAction
import com.soltario.mobile.databinding.DialogSingleActionBinding

/**
 * Abstract class to implement single action dialog.
 */
abstract class DialogSingleAction<T : DialogSingleAction<T>>(
    manager: FragmentManager?
) : DialogBaseSingleAction<T, DialogSingleActionBinding>(
    manager
) {

    /**
     * Runs before any subclass init block, so a subclass may still set dismissOnAction back to
     * false; the base class default is not relied on for single action dialogs.
     */
    init {
        // Dismiss the dialog on action.
        dismissOnAction = true
    }

    /**
     * Override method to initialize and populate views.
     */
    override fun initViews() = Unit

    /**
     * Override method to get the dialog width.
     */
    final override val dialogWidth: Int get() = super.dialogWidth

    /**
     * Override method to set dialog class tag
     */
    final override fun getDialogTag(): String = "DIALOG_SINGLE_ACTION"

    /**
     * Override method to get the view to set the main button.
     */
    final override val actionButton: Button get() = binding.btAction

    /**
     * Override method to create the view binding, according to the view to inflate.
     */
    final override fun createBinding() = DialogSingleActionBinding.inflate(layoutInflater)
}
