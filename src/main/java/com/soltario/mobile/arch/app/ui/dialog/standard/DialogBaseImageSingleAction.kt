package com.soltario.mobile.arch.app.ui.dialog.standard

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Extension of [DialogBase] with one action.
 *
 * This class is intended to define the default configurable properties of the dialog. The implementation of the
 * behaviour and its related UI remains in charge of the concrete subclass.
 */
abstract class DialogBaseImageSingleAction <T : DialogBaseImageSingleAction<T, V>, V : ViewBinding> protected constructor (manager: FragmentManager?) : DialogBase<T, V>(manager) {

    // --- Initialization ------------------------------------------------------------------------------------------ ||

    // region ::: ViewBinding ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    abstract val actionButton: AppCompatButton

    // endregion ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    // --- Fields -------------------------------------------------------------------------------------------------- ||

    final override fun setupListeners() {
        // The only behaviour of the button is to close the dialog.
        actionButton.setOnClickListener { dismiss() }
    }

    // --- Actions ------------------------------------------------------------------------------------------------- ||
    companion object {

        /**
         * Shared constant for subclasses; not referenced in this class.
         */
        const val NO_ACTION = 0
    }
}
