/*
 * Lets touches outside a dialog pass through to the windows behind it and turns off the dim behind
 * the dialog.
 */
package com.soltario.uikitmobile.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager

internal object DialogGesture {

  fun allowGestureOn(dialog: Dialog, view: View) {
    dialog.window?.apply {
      setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
      clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
    view.invalidate()
  }
  fun allowGesture(
    dialog: Dialog,
    view: View,
    gravity: Int,
    onCloseEvent: () -> Unit,
  ) {
    // Only top or bottom gravity changes anything. The change is posted to run later on the view's
    // queue.
    when (gravity) {
      Gravity.TOP, Gravity.BOTTOM -> {
        view.post { allowGestureOn(dialog, view) }
      }
    }
  }
}
