/*
 * Bottom sheet with a primary button and an optional close button. Each button gets a debounced
 * click listener that runs a dismiss action on this sheet. The actions differ only in the number
 * passed: 0 for the primary button and 1 for the close button.
 */
package com.soltario.mobile.arch.app.ui.bottomsheet

import android.widget.Button
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewbinding.ViewBinding
import com.soltario.mobile.arch.app.extentions.setDebouncedClickListener
import com.soltario.mobile.arch.app.protocol.dialog.CloseActionCallback
import com.soltario.mobile.arch.app.ui.BaseActivity
import bottomsheet.BottomSheetDismissAction

abstract class BottomSheetBaseSingleAction<T : BottomSheetBaseSingleAction<T, B>, B : ViewBinding> :
  BaseBottomSheetFragment<T, B, BaseActivity<*>>() {

    var closeCallback: CloseActionCallback? = null

    final override fun bindActions() {
        getPrimaryButton().setDebouncedClickListener(BottomSheetDismissAction(this, 0))
        // No close listener is set when the subclass returns null.
        getCloseButton()?.setDebouncedClickListener(BottomSheetDismissAction(this, 1))
    }

    abstract fun getPrimaryButton(): Button

    abstract fun getCloseButton(): AppCompatImageButton?
}
