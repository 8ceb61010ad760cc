/*
 * Full-screen dialog with a primary button and an optional floating button. Each button gets a
 * debounced click listener that runs a dismiss action on this dialog, with 0 passed for the
 * primary button and 1 for the floating one.
 */
package com.soltario.mobile.arch.app.ui.dialog.fullscreen

import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import fullscreen.DialogFullScreenDismissAction

abstract class DialogFullScreenBaseSingleAction<T : DialogFullScreenBaseSingleAction<T, V>, V : ViewBinding> : DialogFullScreenBase<T, V>() {

    final override fun setupActions() {
        getPrimaryButton().setDebouncedClickListener(DialogFullScreenDismissAction(this, 0))

        // Skipped when the subclass returns no floating button.
        getFloatingButton()?.setDebouncedClickListener(DialogFullScreenDismissAction(this, 1))
    }

    abstract fun getPrimaryButton(): AppCompatButton

    abstract fun getFloatingButton(): FloatingActionButton?
}
