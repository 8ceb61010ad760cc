package com.soltario.mobile.arch.app.ui.dialog.standard

import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import dialog.click.DoubleActionClickListener
import com.soltario.mobile.arch.app.protocol.dialog.NegativeActionCallback
import com.soltario.mobile.arch.app.protocol.dialog.PositiveActionCallback

/**
 * Extension of [DialogBase] with two different actions (positive and negative).
 *
 * This class is intended to define the default configurable properties of the dialog. The implementation of the
 * behaviour and its related UI remains in charge of the concrete subclass.
 */
abstract class DialogBaseDoubleAction<T : DialogBaseDoubleAction<T, V>, V : ViewBinding> protected constructor(manager: FragmentManager?) : DialogBase<T, V>(manager) {

    // --- Initialization ------------------------------------------------------------------------------------------ ||

    // region ::: ViewBinding ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    abstract val positiveButton: Button

    abstract val negativeButton: Button

    // endregion ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::

    // --- Fields -------------------------------------------------------------------------------------------------- ||

    var positiveCallback: PositiveActionCallback? = null
        private set
    var negativeCallback: NegativeActionCallback? = null
        private set
    /**
     * Always true, so every button press closes the dialog.
     */
    val dismissOnAction = true

    override val dialogWidth: Int
        get() = super.dialogWidth

    /**
     * Final so subclasses extend behaviour through onPositiveAction and onNegativeAction rather
     * than replacing the listeners.
     */
    final override fun setupListeners() {
        // Subclass hook runs before the external callback, then the dialog dismisses; a null
        // callback skips both.
        positiveButton.setOnClickListener(DoubleActionClickListener(this, 0))
        // Same order as the positive action: own handler, optional callback, then dismiss.
        negativeButton.setOnClickListener(DoubleActionClickListener(this, 1))
    }

    // --- Actions ------------------------------------------------------------------------------------------------- ||

    abstract fun onPositiveAction()

    abstract fun onNegativeAction()

    /**
     * Passing null clears any previous callback.
     */
    fun setPositiveCallback(callback: PositiveActionCallback?) {
        this.positiveCallback = callback
    }

    fun setNegativeCallback(callback: NegativeActionCallback?) {
        this.negativeCallback = callback
    }

    companion object {

        const val NO_ACTION = 0
    }
}
