package com.soltario.mobile.arch.app.ui.dialog.standard

import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import dialog.click.ImageDoubleActionClickListener

/**
 * Extension of [DialogBase] with two different actions rendering Image (positive and negative).
 *
 * This class is intended to define the default configurable properties of the dialog. The implementation of the
 * behaviour and its related UI remains in charge of the concrete subclass.
 */
abstract class DialogBaseImageDoubleAction<T : DialogBaseImageDoubleAction<T, V>, V : ViewBinding> protected constructor(manager: FragmentManager?) : DialogBase<T, V>(manager) {

    // --- Initialization ------------------------------------------------------------------------------------------ ||

    // region ::: ViewBinding ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    abstract val positiveButton: Button

    /**
     * Supplied by the subclass from its binding; read in setupListeners, so it must be available
     * after onCreateView.
     */
    abstract val negativeButton: Button

    // endregion ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    // --- Fields -------------------------------------------------------------------------------------------------- ||

    override val dialogWidth: Int
        get() = super.dialogWidth

    /**
     * Only the negative button closes the dialog; no action hooks or callbacks are invoked here.
     */
    final override fun setupListeners() {
        positiveButton.setOnClickListener(ImageDoubleActionClickListener(this, 0))
        negativeButton.setOnClickListener(ImageDoubleActionClickListener(this, 1))
    }

    // --- Actions ------------------------------------------------------------------------------------------------- ||

    companion object {

        /**
         * Shared constant for subclasses; not referenced in this class.
         */
        const val NO_ACTION = 0
    }
}
