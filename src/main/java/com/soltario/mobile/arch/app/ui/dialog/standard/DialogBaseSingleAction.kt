package com.soltario.mobile.arch.app.ui.dialog.standard

import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Extension of [DialogBase] with one action.
 *
 * This class is intended to define the default configurable properties of the dialog. The implementation of the
 * behaviour and its related UI remains in charge of the concrete subclass.
 */
abstract class DialogBaseSingleAction <T : DialogBaseSingleAction<T, V>, V : ViewBinding> protected constructor(manager: FragmentManager?) : DialogBase<T, V>(manager) {

    // --- Initialization ------------------------------------------------------------------------------------------ ||

    // region ::: ViewBinding ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    abstract val actionButton: Button

    // endregion ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    // --- Fields -------------------------------------------------------------------------------------------------- ||

    var dismissOnAction = false

    final override fun setupListeners() {
        // Closes the dialog on every press regardless of dismissOnAction.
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
